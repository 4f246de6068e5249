/*
 * Runs a ClientChannel against a plain ServerSocket that plays the server side of the wire
 * protocol. Each frame on the socket is a four-byte length followed by one serialized Message, and
 * readFrame and writeFrame do that framing in both directions. A session opens once the channel's
 * ConnectMessage has been read and a ReadyMessage written back. After that the tests push
 * DataMessages whose envelope carries a type and JSON text. The channel and server socket are
 * shared fields, set by connect or by the test itself and released in tearDown.
 */
package com.fenrero.android.network.clientchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.fenrero.android.exception.ExceptionContainer;
import com.fenrero.android.streamdata.ContinuousQueryController;
import com.fenrero.android.streamdata.ContinuousQueryFactoryBuilder;
import com.fenrero.android.streamdata.Query;

import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import com.google.common.collect.HashBiMap;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import wire.protocol.core.message.model.ConnectMessage;
import wire.protocol.core.message.model.DataMessage;
import wire.protocol.core.message.model.Message;
import wire.protocol.core.message.model.ReadyMessage;

@RunWith(RobolectricTestRunner.class)
public class ClientChannelTest {

    private ServerSocket server;
    private ClientChannel channel;

    /**
     * Reads the big-endian length that writeFrame writes, then blocks until exactly that many
     * bytes arrive. A stream that ends early gives EOFException, and a silent one hits the
     * socket's five-second timeout.
     */
    private static Message readFrame(DataInputStream in) throws IOException {
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return Message.read(new DataInputStream(new ByteArrayInputStream(frame)));
    }

    /**
     * The message is serialized into memory first because its length has to go out before its
     * bytes.
     */
    private static void writeFrame(DataOutputStream out, Message message) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        message.write(new DataOutputStream(bytes));
        out.writeInt(bytes.size());
        bytes.writeTo(out);
        out.flush();
    }

    /**
     * The same sequence number fills both of the first two fields, and the JSON travels as UTF-8
     * bytes under the given envelope type.
     */
    private static DataMessage data(long sequence, String type, String json) {
        return new DataMessage(sequence, sequence, 0, true, new DataMessage.Envelope(type, json.getBytes(StandardCharsets.UTF_8)));
    }

    /** Connects a channel to a server socket of the test; returns the server's end after the handshake. */
    private Socket connect(Map<String, String> userInfo) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getLocalPort to
        // build the channel's host:port address.
        server = new ServerSocket(0);
        Context context = RuntimeEnvironment.getApplication();
        // The class mapping is an empty bidirectional map, so no aliases are registered.
        channel = ClientChannelFactory.build("127.0.0.1:" + server.getLocalPort(), userInfo, HashBiMap.<String, Class<?>>create(), context);
        channel.connect();
        // The timeouts make an accept or read fail after five seconds instead of hanging the test
        // when the channel never connects or never writes. The returned socket still holds the
        // channel's unread ConnectMessage, which each test reads itself before deciding whether to
        // answer.
        server.setSoTimeout(5000);
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        return socket;
    }

    @After
    public void tearDown() throws IOException {
        // Both fields can be null. The class-mapping test opens neither, and a failure before
        // assignment leaves them unset. The channel is disconnected before its server socket is
        // closed.
        if (channel != null) {
            channel.disconnect();
        }
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void aRequestIsAnsweredThroughItsCallback() throws Exception {
        Map<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("appName", "mescomptes");
        Socket socket = connect(userInfo);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());

        // The first frame from the channel is its ConnectMessage, carrying the user info that was
        // given to the factory.
        ConnectMessage connect = (ConnectMessage) readFrame(in);
        assertEquals("mescomptes", connect.userInfos.get("appName"));
        // The ReadyMessage completes the handshake. isConnected turns true asynchronously, so it
        // is polled up to 100 times with 20 ms pauses, about two seconds in all.
        writeFrame(out, new ReadyMessage("session-1", false, 0, 0, 0, 60, ""));
        for (int i = 0; i < 100 && !channel.isConnected(); i++) {
            Thread.sleep(20);
        }
        assertTrue(channel.isConnected());

        // The queue has capacity one because only one callback is expected; a second add would
        // throw rather than queue.
        final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(1);
        channel.sendRequest(new RequestImpl<String, Object>("quote", "FR0000131104"), new Request.Callback<String, Object>() {
            @Override
            public void requestDidSucceed(Request<String, Object> aRequest) {
                results.add(aRequest.getResponseContent());
            }

            @Override
            public void requestDidFailWithError(Request<String, Object> aRequest, RequestError aRequestError) {
                results.add(aRequestError);
            }

            @Override
            public void requestDidTimeout(Request<String, Object> aRequest) {
                results.add("timeout");
            }
        }, 5000);

        // The request goes out as a DataMessage whose JSON has @type request and a value holding
        // the identifier and the request type.
        DataMessage sent = (DataMessage) readFrame(in);
        JsonObject request = JsonParser.parseString(new String(sent.envelope.content, StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("request", request.get("@type").getAsString());
        int id = request.getAsJsonObject("value").get("identifier").getAsInt();
        assertEquals("quote", request.getAsJsonObject("value").get("type").getAsString());

        // The reply carries the identifier read from the request, and its content 42.5 comes back
        // from getResponseContent as the string "42.5". poll returns null after five seconds, so a
        // lost reply fails the equality check instead of blocking.
        writeFrame(out, data(1, "response", "{\"@type\":\"response\",\"value\":{\"identifier\":" + id + ",\"code\":0,\"content\":\"42.5\"}}"));
        assertEquals("42.5", results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void messagesReachTheProcessorsOfTheirType() throws Exception {
        Socket socket = connect(new HashMap<String, String>());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        // The ConnectMessage is read and discarded, and this test does not wait for isConnected
        // before registering its processor.
        readFrame(in);
        writeFrame(out, new ReadyMessage("session-1", false, 0, 0, 0, 60, ""));

        // Capacity two lets a wrongly delivered second message be queued, so the null poll below
        // catches it instead of the add throwing.
        final BlockingQueue<String> received = new ArrayBlockingQueue<String>(2);
        channel.registerMessageProcessor("price", new MessageListener<String>() {
            @Override
            public void messageReceived(com.fenrero.android.network.clientchannel.Message<String> aMessage) {
                received.add(aMessage.getContent());
            }
        });
        // The news message goes first with sequence 1. Only the price message, with sequence 2,
        // should reach the processor, which receives the text value 101.2 from its JSON.
        writeFrame(out, data(1, "news", "{\"@type\":\"text\",\"value\":\"ignored\"}"));
        writeFrame(out, data(2, "price", "{\"@type\":\"text\",\"value\":\"101.2\"}"));

        assertEquals("101.2", received.poll(5, TimeUnit.SECONDS));
        // A 200 ms quiet period checks that nothing else, such as the news message, turns up.
        assertNull(received.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anExtraDisconnectDoesNotKeepTheNextSessionOpen() throws Exception {
        server = new ServerSocket(0);
        channel = ClientChannelFactory.build("127.0.0.1:" + server.getLocalPort(), new HashMap<String, String>(),
                HashBiMap.<String, Class<?>>create(), RuntimeEnvironment.getApplication());
        // disconnect is called before any connect, then a normal session is opened and closed. The
        // final assertion checks that this earlier unmatched disconnect does not leave the later
        // session open.
        channel.disconnect();
        channel.connect();
        server.setSoTimeout(5000);
        Socket socket = server.accept();
        socket.setSoTimeout(5000);
        readFrame(new DataInputStream(socket.getInputStream()));
        writeFrame(new DataOutputStream(socket.getOutputStream()), new ReadyMessage("session-1", false, 0, 0, 0, 60, ""));
        for (int i = 0; i < 100 && !channel.isConnected(); i++) {
            Thread.sleep(20);
        }
        assertTrue(channel.isConnected());

        channel.disconnect();

        assertFalse(channel.isConnected());
    }

    @Test
    public void aRequestWithoutAnswerTimesOut() throws Exception {
        // The handshake is left unanswered: no ReadyMessage is written, so the request never gets
        // a reply.
        Socket socket = connect(new HashMap<String, String>());
        readFrame(new DataInputStream(socket.getInputStream()));

        final BlockingQueue<String> results = new ArrayBlockingQueue<String>(1);
        // With a 100 ms timeout, requestDidTimeout should fire long before the five-second poll
        // gives up.
        channel.sendRequest(new RequestImpl<String, Object>("quote", "x"), new Request.Callback<String, Object>() {
            @Override
            public void requestDidSucceed(Request<String, Object> aRequest) {
                results.add("success");
            }

            @Override
            public void requestDidFailWithError(Request<String, Object> aRequest, RequestError aRequestError) {
                results.add("error");
            }

            @Override
            public void requestDidTimeout(Request<String, Object> aRequest) {
                results.add("timeout");
            }
        }, 100);

        assertEquals("timeout", results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void aClassMappingRefusesAClassUnderTwoAliases() {
        // Properties map an alias to a fully qualified class name. Two aliases for
        // java.lang.String are rejected, and so is a name that does not load as a class.
        Properties mapping = new Properties();
        mapping.setProperty("a", "java.lang.String");
        mapping.setProperty("b", "java.lang.String");
        assertThrows(IllegalArgumentException.class, () -> ClientChannelFactory.toClassMapping(mapping));

        Properties unknown = new Properties();
        unknown.setProperty("a", "com.example.Missing");
        assertThrows(IllegalArgumentException.class, () -> ClientChannelFactory.toClassMapping(unknown));
    }

    @Test
    public void aContinuousQueryFollowsTheChangeSetsOfTheServer() throws Exception {
        Socket socket = connect(new HashMap<String, String>());
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        readFrame(in);
        writeFrame(out, new ReadyMessage("session-1", false, 0, 0, 0, 60, ""));
        for (int i = 0; i < 100 && !channel.isConnected(); i++) {
            Thread.sleep(20);
        }

        // The continuous query runs over the connected channel, with its local store named testDB.
        ContinuousQueryController controller = ContinuousQueryFactoryBuilder.build("testDB", RuntimeEnvironment.getApplication(), channel)
                .newContinuousQueryController(new Query("select * from quotes where isin = ?", Arrays.<Object>asList("FR0000131104")));
        // Capacity ten holds row snapshots and sync statuses in arrival order. Each snapshot lists
        // every row as _id=price; so two rows give "7=101.5;8=99;".
        final BlockingQueue<String> events = new ArrayBlockingQueue<String>(10);
        controller.addListener(new ContinuousQueryController.Callback() {
            @Override
            public void continuousQueryDataChanged(ContinuousQueryController c, Cursor cursor) {
                StringBuilder rows = new StringBuilder();
                while (cursor.moveToNext()) {
                    rows.append(cursor.getInt(cursor.getColumnIndex("_id"))).append('=').append(cursor.getString(cursor.getColumnIndex("price"))).append(';');
                }
                events.add(rows.toString());
            }

            @Override
            public void continuousQueryExceptionCaught(ContinuousQueryController c, ExceptionContainer exception) {
                events.add("error");
            }

            @Override
            public void continuousQuerySyncStatusChanged(ContinuousQueryController c, ContinuousQueryController.SyncStatus status) {
                events.add(status.name());
            }
        });
        // start sends a continuousQuery.start request carrying the query's identifier and its
        // positional parameters.
        controller.start();

        JsonObject start = JsonParser.parseString(new String(((DataMessage) readFrame(in)).envelope.content, StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("value");
        assertEquals("continuousQuery.start", start.get("type").getAsString());
        int queryId = start.getAsJsonObject("content").get("identifier").getAsInt();
        assertEquals("FR0000131104", start.getAsJsonObject("content").getAsJsonArray("positionalParameters").get(0).getAsString());

        // Template for a server push: %d is the change-set revision and %s is the list of
        // modifications, each with a type, a row identifier and its properties.
        String push = "{\"@type\":\"cq\",\"value\":{\"identifier\":" + queryId + ",\"bucketId\":\"b\",\"changeSet\":{\"revision\":%d,\"modifications\":[%s]}}}";
        // Revision 1 adds rows 7 and 8 through modifications of type 1. The listener sees the rows
        // first and then IN_SYNC.
        writeFrame(out, data(1, "continuousQuery.response", String.format(push, 1,
                "{\"type\":1,\"identifier\":7,\"properties\":{\"price\":\"101.5\"}},{\"type\":1,\"identifier\":8,\"properties\":{\"price\":\"99\"}}")));
        assertEquals("7=101.5;8=99;", events.poll(5, TimeUnit.SECONDS));
        assertEquals("IN_SYNC", events.poll(5, TimeUnit.SECONDS));

        // Revision 2 is missing: the rows are updated but the query is out of sync.
        writeFrame(out, data(2, "continuousQuery.response", String.format(push, 3,
                "{\"type\":2,\"identifier\":7,\"properties\":{\"price\":\"102\"}},{\"type\":3,\"identifier\":8,\"properties\":{}}")));
        // Here the status comes before the rows. Type 2 changes row 7 to 102 and type 3 removes
        // row 8, leaving "7=102;". The message sequence 2 is separate from the change-set revision
        // 3.
        assertEquals("OUT_OF_SYNC", events.poll(5, TimeUnit.SECONDS));
        assertEquals("7=102;", events.poll(5, TimeUnit.SECONDS));

        // stop reports STOPPED through the same listener.
        controller.stop();
        assertEquals("STOPPED", events.poll(5, TimeUnit.SECONDS));
    }
}
