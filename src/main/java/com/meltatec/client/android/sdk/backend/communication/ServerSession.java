package com.meltatec.client.android.sdk.backend.communication;

/**
 * The server-side session a message belongs to; the messages only carry it to their sender.
 */
public final class ServerSession {
}
