// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

/** Groups of the logged-in user. The stand-in's chat server has no groups. */
public class EMGroupManager {
    EMGroupManager() {
    }

    /** Loads the locally stored groups into memory; there are none. */
    public void loadAllGroups() {
    }
}
