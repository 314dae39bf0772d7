// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

/**
 * SDK settings given to {@link EMClient#init}. The stand-in keeps them; it has no groups, chat
 * rooms, receipts or saved sessions for them to act on.
 */
public class EMOptions {
    private boolean autoAcceptGroupInvitation = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean deleteMessagesAsExitGroup = true;
    private boolean autoLogin = true;
    private boolean sortMessageByServerTime = true;
    private boolean acceptInvitationAlways = true;
    private boolean chatroomOwnerLeaveAllowed = true;

    public void setAutoAcceptGroupInvitation(boolean value) {
        autoAcceptGroupInvitation = value;
    }

    public void setRequireAck(boolean value) {
        requireAck = value;
    }

    public void setRequireDeliveryAck(boolean value) {
        requireDeliveryAck = value;
    }

    public void setDeleteMessagesAsExitGroup(boolean value) {
        deleteMessagesAsExitGroup = value;
    }

    public void setAutoLogin(boolean value) {
        autoLogin = value;
    }

    public void setSortMessageByServerTime(boolean value) {
        sortMessageByServerTime = value;
    }

    public void setAcceptInvitationAlways(boolean value) {
        acceptInvitationAlways = value;
    }

    public void allowChatroomOwnerLeave(boolean value) {
        chatroomOwnerLeaveAllowed = value;
    }
}
