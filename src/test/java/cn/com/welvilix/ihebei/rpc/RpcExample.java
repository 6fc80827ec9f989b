/*
 * Plays the app once: it sends a like for article 7 to the local TLS server and prints the reply
 * or the error instead of asserting. It reuses RpcApiTest's server, fetch and delivery helpers.
 */
package cn.com.welvilix.ihebei.rpc;

import cn.com.welvilix.ihebei.rpc.api.RpcApi;
import cn.welvilix.sc.proto.discovery.ZanRsp;

import io.grpc.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 示例：扮演 App，向本机 gRPC 服务点赞（RpcApi.zan + clickReq），打印返回的 ZanRsp。
 * mvn -B test -Dtest=RpcExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RpcExample {
    @Test
    public void zan() throws Exception {
        Server server = RpcApiTest.startServer();
        RpcApi.zan(RuntimeEnvironment.getApplication(), ZanRsp.class, RpcApiTest.zan(7),
                rsp -> System.out.println("ZanRsp: " + rsp),
                error -> System.out.println("SCError: " + error.getCode() + " " + error.getMessage()));
        // The listeners fire only when the main looper runs, and the call needs the server up, so
        // the wait comes before shutdownNow.
        RpcApiTest.awaitDelivery();
        server.shutdownNow();
    }
}
