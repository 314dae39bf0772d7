// Stand-in for the Easemob / Hyphenate chat SDK (com.hyphenate), written from this app's callers.
package com.hyphenate.chat;

/** Content of a message. */
public abstract class EMMessageBody {
}
