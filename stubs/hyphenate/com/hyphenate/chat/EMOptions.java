// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

/**
 * SDK settings given to {@link EMClient#init}. The stand-in has no groups, chat rooms, receipts or
 * saved sessions for them to act on, so it takes them and keeps none.
 */
public class EMOptions {
    public void setAutoAcceptGroupInvitation(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
    }

    public void setAutoLogin(boolean value) {
    }

    public void setSortMessageByServerTime(boolean value) {
    }

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void allowChatroomOwnerLeave(boolean value) {
    }
}
