/*
 * Exercises the app's gRPC call path end to end. A local TLS server implements one unary like
 * method, and RpcApi.zan sends requests through fetch lambdas that make a blocking call on
 * whatever channel they are handed. Listeners store what arrives in the one-slot got array. Each
 * test starts a fresh server, points SCConfig at it and waits for results posted to the main
 * looper. Beyond the normal reply, the tests check error codes, the no-network toast,
 * cancellation, ApiServerHelper's toast rule and protobuf round trips.
 */
package cn.com.welvilix.ihebei.rpc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.com.welvilix.ihebei.R;
import cn.com.welvilix.ihebei.rpc.api.ApiServerHelper;
import cn.com.welvilix.ihebei.rpc.api.RpcApi;
import cn.com.welvilix.ihebei.rpc.config.SCConfig;
import cn.com.welvilix.ihebei.rpc.error.SCError;
import cn.welvilix.sc.proto.CodeType;
import cn.welvilix.sc.proto.Comm;
import cn.welvilix.sc.proto.State;
import cn.welvilix.sc.proto.discovery.ZanRsp;
import cn.welvilix.sc.proto.discovery.clickReq;
import cn.welvilix.sc.proto.report.UIDReq;
import cn.welvilix.sc.proto.report.UIDRsp;

import io.grpc.CallOptions;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RpcApiTest {
    /**
     * Built by hand and shared: the server registers this descriptor and zan() calls it, so both
     * sides use the same method name and marshallers.
     */
    static final MethodDescriptor<clickReq, ZanRsp> ZAN = MethodDescriptor.<clickReq, ZanRsp>newBuilder()
            .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName("discovery.Discovery/zan")
            .setRequestMarshaller(ProtoLiteUtils.marshaller(clickReq.getDefaultInstance()))
            .setResponseMarshaller(ProtoLiteUtils.marshaller(ZanRsp.getDefaultInstance())).build();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the last response or SCError from either listener. An array lets the lambdas assign to
     * it, and each test reads slot 0 after delivery.
     */
    private final Object[] got = new Object[1];
    private Server server;

    /** 点赞服务（TLS，证书为构建时 keytool 生成的 keystore）：articleId 为 0 时返回 NOT_FOUND；SCConfig 指向它 */
    static Server startServer() throws Exception {
        // Both keystore system properties must be set; a missing password property throws
        // NullPointerException at toCharArray.
        char[] pass = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keys.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        // Port 0 lets the OS pick a free loopback port, which is read back with getPort below.
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(kmf), SslProvider.JDK).build())
                .addService(ServerServiceDefinition.builder("discovery.Discovery").addMethod(ZAN,
                        ServerCalls.asyncUnaryCall((req, obs) -> {
                            // With id 0 the client gets NOT_FOUND, code value 5; any other id, for
                            // example 7, gets E_OK with msg "zan 7".
                            if (req.getArticleId() == 0) {
                                obs.onError(Status.NOT_FOUND.withDescription("no article").asRuntimeException());
                                return;
                            }
                            obs.onNext(ZanRsp.newBuilder().setState(State.newBuilder().setCode(CodeType.E_OK)
                                    .setMsg("zan " + req.getArticleId())).build());
                            obs.onCompleted();
                        })).build()).build().start();
        // The real port is known only after start(), so the config is set last; each setUp
        // overwrites it with the new server's port.
        SCConfig.API_IP = "127.0.0.1";
        SCConfig.API_PORT = server.getPort();
        return server;
    }

    static RpcStackImpl.OnFecthDataListener<ZanRsp> zan(long articleId) {
        // The request layer supplies the channel. A server error surfaces as the
        // StatusRuntimeException that blockingUnaryCall throws.
        return ch -> ClientCalls.blockingUnaryCall(ch, ZAN, CallOptions.DEFAULT,
                clickReq.newBuilder().setArticleId(articleId).build());
    }

    /** 等结果被投递到主线程，再执行它 */
    static void awaitDelivery() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Waits at most 500 × 10 ms = 5 s while nothing is queued on the main looper, then runs
        // whatever was posted. If nothing arrives in time, idle() runs nothing and the caller's
        // assertions fail.
        for (int i = 0; i < 500 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        main.idle();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.shutdownNow();
    }

    private void call(RpcStackImpl.OnFecthDataListener<ZanRsp> fetch) {
        RpcApi.zan(context, ZanRsp.class, fetch, r -> got[0] = r, e -> got[0] = e);
    }

    @Test
    public void replyReachesListenerOnMainThread() throws Exception {
        Thread[] on = new Thread[1];
        RpcApi.zan(context, ZanRsp.class, zan(7), r -> {
            got[0] = r;
            // Records the listener's thread so the test can compare it with the main looper's
            // thread.
            on[0] = Thread.currentThread();
        }, e -> got[0] = e);
        awaitDelivery();
        assertEquals("zan 7", ((ZanRsp) got[0]).getState().getMsg());
        assertSame(Looper.getMainLooper().getThread(), on[0]);
    }

    @Test
    public void serverFailureAndNullReplyGiveErrorCodes() throws Exception {
        ManagedChannel[] used = new ManagedChannel[1];
        // The fetch keeps the channel it was handed, so the test can check afterwards that the
        // channel was shut down even though the call failed.
        call(ch -> zan(0).onFetchData(used[0] = ch));
        awaitDelivery();
        SCError error = (SCError) got[0];
        assertEquals(Status.Code.NOT_FOUND.value(), error.getCode());
        // The message is the common error string followed by the gRPC status code in brackets;
        // NOT_FOUND is 5, so the suffix is "[5]".
        assertEquals(context.getString(R.string.commom_error_msg) + "[5]", error.getMessage());
        assertTrue(used[0].isShutdown());

        // A fetch that returns null is reported to the error listener as code 9999, not passed on
        // as a response.
        call(ch -> null);
        awaitDelivery();
        assertEquals(9999, ((SCError) got[0]).getCode());
    }

    @Test
    public void noNetworkGivesNetworkErrorAndToast() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        call(zan(7));
        // The test reads got without awaitDelivery, so the UNAVAILABLE error and the toast must
        // already be there when call returns.
        assertEquals(Status.Code.UNAVAILABLE.value(), ((SCError) got[0]).getCode());
        assertEquals(context.getString(R.string.toast_message_not_connected_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRequestIsNotDelivered() throws Exception {
        boolean[] told = new boolean[1];
        // The array lets the fetch lambda reach the request it belongs to, which is assigned only
        // after the lambda exists.
        Request<?>[] request = new Request[1];
        request[0] = new RpcRequest<>(context, ZanRsp.class, r -> got[0] = r, e -> got[0] = e, () -> told[0] = true,
                new RpcNetwork<>(new RpcStackImpl<>(ch -> {
                    ZanRsp rsp = zan(7).onFetchData(ch);
                    // The cancel comes after the reply arrives but before delivery; the cancel
                    // listener must still fire and neither result listener may run, so got stays
                    // null.
                    request[0].cancel();
                    return rsp;
                })));
        SCRpcConnector.getRequestQueue().add(request[0]);
        awaitDelivery();
        assertTrue(told[0]);
        assertNull(got[0]);
    }

    @Test
    public void apiServerHelperToastsFailedState() {
        assertTrue(new ApiServerHelper(context, State.getDefaultInstance()).isApiServerSuccess());
        // A default State counts as success; code 3 fails and, by default, shows its msg as a
        // toast.
        assertFalse(new ApiServerHelper(context, State.newBuilder().setCodeValue(3).setMsg("liked").build()).isApiServerSuccess());
        assertEquals("liked", ShadowToast.getTextOfLatestToast());

        ApiServerHelper quiet = new ApiServerHelper(context, State.newBuilder().setCodeValue(3).setMsg("quiet").build());
        quiet.autoShowErrorToast(false);
        assertFalse(quiet.isApiServerSuccess());
        // With the automatic toast off, the check still fails; the count stays at 1, the toast
        // already shown for "liked".
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void messagesSurviveRoundTrip() throws Exception {
        Comm comm = Comm.getDefaultInstance();
        State state = State.newBuilder().setCodeValue(2).setMsg("m").build();
        clickReq click = clickReq.newBuilder().setComm(comm).setArticleId(42).build();
        ZanRsp zan = ZanRsp.newBuilder().setState(state).build();
        UIDReq uidReq = UIDReq.newBuilder().setComm(comm).setUuid("u").setPlatValue(1).setModel("Pixel")
                .setOsVersion("15").setIp("127.0.0.1").setMac("02:00:00:00:00:01").build();
        UIDRsp uidRsp = UIDRsp.newBuilder().setState(state).setDevice(-1).setExtension1("a").setExtension2("b").build();
        // Each of the four message types must equal itself after serialising and parsing back. The
        // values include a nested Comm, enum fields set by number and a negative device value.
        assertEquals(click, clickReq.parseFrom(click.toByteArray()));
        assertEquals(zan, ZanRsp.parseFrom(zan.toByteArray()));
        assertEquals(uidReq, UIDReq.parseFrom(uidReq.toByteArray()));
        assertEquals(uidRsp, UIDRsp.parseFrom(uidRsp.toByteArray()));
    }
}
