/*
 * Checks what the five WupMessage types put into their params. One on-demand run of
 * SourceCollector supplies the queued data, and every message is then built over the same
 * ServerSession. The checks cover the start message for both values of its flag, an empty
 * UpdateCsid params object, the queued text wrapped in "d", and the "f" source value that tells a
 * client flush ("c") from an SDK flush ("sdk").
 */
package com.meltatec.client.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltatec.client.android.sdk.backend.communication.ServerSession;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.ClientFlushDataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.DataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.SDKFlushDataWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.StartNewSessionWupMessage;
import com.meltatec.client.android.sdk.backend.communication.messaging.wupMessages.UpdateCsidWupMessage;
import com.meltatec.client.android.sdk.collection.collectors.library.SourceCollector;
import com.meltatec.client.android.sdk.di.SdkInjector;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WupMessagesTest {
    private static final String URL = "http://127.0.0.1:8080/client/v3";

    @Test
    public void messagesCarryTheSessionAndTheQueuedData() throws Exception {
        // Only the source flag is on, so the first pair in static_fields is expected to be the
        // source one with the value "flutter".
        SdkInjector injector = SdkTestSupport.reset("{\"enableSourceFeature\":true}");
        SdkTestSupport.register(new SourceCollector("flutter"));
        injector.provideCollectorService().runOnDemandCollectors();
        // The queue is drained before any message is built, so the isEmpty check at the end shows
        // that building the messages queued nothing new.
        String data = injector.provideDataQueueService().takeData();
        ServerSession session = new ServerSession();

        StartNewSessionWupMessage start = new StartNewSessionWupMessage(1, "android", URL, "cid-1", session, "s-1", "primary", true, null, true);
        assertEquals("android", start.getParams().getString("c"));
        assertTrue(start.getSetServerStateParameters());
        // The same arguments with the flag false give params without "c" and no server-state flag.
        StartNewSessionWupMessage resumed = new StartNewSessionWupMessage(2, "android", URL, "cid-1", session, "s-1", "primary", false, null, true);
        assertFalse(resumed.getParams().has("c"));
        assertFalse(resumed.getSetServerStateParameters());
        assertEquals(0, new UpdateCsidWupMessage(3, "android", URL, "cid-2", session, "s-1", "primary", null, true).getParams().length());

        DataWupMessage dataMessage = new DataWupMessage(4, "android", URL, "cid-2", session, "s-1", "primary", data, null, true);
        // The data message holds the queued text as string element 0 of "d"; it is parsed back
        // into JSON for the check.
        JSONObject sent = new JSONObject(dataMessage.getParams().getJSONArray("d").getString(0));
        assertEquals("flutter", sent.getJSONArray("static_fields").getJSONArray(0).getString(1));
        ClientFlushDataWupMessage clientFlush = new ClientFlushDataWupMessage(5, "android", URL, "cid-2", session, "s-1", "primary", data, null);
        // A client flush is marked "c" in "f" and is not mandatory.
        assertEquals("c", clientFlush.getParams().getJSONObject("f").getString("source"));
        assertFalse(clientFlush.isMandatory());
        SDKFlushDataWupMessage sdkFlush = new SDKFlushDataWupMessage(6, "android", URL, "cid-2", session, "s-1", "primary", data, null);
        assertEquals("sdk", sdkFlush.getParams().getJSONObject("f").getString("source"));
        // The SDK flush carries the drained text unchanged as element 0 of "d".
        assertEquals(data, sdkFlush.getParams().getJSONArray("d").getString(0));
        assertTrue(injector.provideDataQueueService().isEmpty());
    }
}
