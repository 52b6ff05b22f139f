/*
 * Pins two network rules under Robolectric: how App builds its host string from a HostInfoBean,
 * and what ParamInterceptor changes in an OkHttp request. The interceptor runs inside a real
 * OkHttpClient whose last interceptor records the request and answers it itself, so nothing leaves
 * the machine.
 */
package cn.ralmetia.lizeapp;

import static org.junit.Assert.assertEquals;

import com.ralmetia.commmodule.bean.HostInfoBean;
import com.ralmetia.commmodule.interceptor.ParamInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** The rules the network layer rests on: the host string and the parameters added to requests. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void theHostStringFollowsTheBeansSchemeAndPortAndAHostWithoutIpIsNotTaken() {
        App app = App.getInstance2();
        app.setHostInfoBean2(host("https", "estate.example", "8443"));
        assertEquals("https://estate.example:8443", app.getHostString());
        // With scheme and port empty, the string falls back to http and has no port suffix.
        app.setHostInfoBean2(host("", "127.0.0.1", ""));
        assertEquals("http://127.0.0.1", app.getHostString());
        // A bean with an empty ip is not applied, so the string stays as the previous line left
        // it.
        app.setHostInfoBean2(host("http", "", "80"));
        assertEquals("http://127.0.0.1", app.getHostString());
    }

    private static HostInfoBean host(String scheme, String ip, String port) {
        HostInfoBean host = new HostInfoBean();
        host.setScheme(scheme);
        host.setIp(ip);
        host.setPort(port);
        return host;
    }

    @Test
    public void paramInterceptorAddsItsParamsToTheUrlAndLeavesTheFormAlone() throws Exception {
        // A one-slot array, because the lambda below may only capture an effectively final local.
        Request[] seen = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor.Builder().addParams(Collections.singletonMap("village_id", "v1")).build())
                .addInterceptor(chain -> {
                    seen[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/manage_app/app_login?app_head=t")
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "phone=1")).build()).execute();

        // village_id joins the query and the app_head already there is kept, while the form body
        // still reads exactly phone=1.
        assertEquals("v1", seen[0].url().queryParameter("village_id"));
        assertEquals("t", seen[0].url().queryParameter("app_head"));
        Buffer body = new Buffer();
        seen[0].body().writeTo(body);
        assertEquals("phone=1", body.readUtf8());
    }
}
