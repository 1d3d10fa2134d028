package velvalia.obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renbetia.backend.BackendServer;
import com.renbetia.consumer.model.AccountBaseInfo;
import com.renbetia.consumer.model.Order;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import obtevo.nblibrary.model.Captcha;
import obtevo.nblibrary.model.UserInfo;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The request layer's rules, through real requests against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestLayerTest {

    /** Records the callback events in order, with what they carried. */
    static class Recorder extends RequestCallbackAdapter<Object> {
        final List<String> events = new ArrayList<String>();
        Object result;
        int statusCode;
        Throwable throwable;
        JSONObject errorResponse;
        long bytesSent;

        @Override public void onStart() { events.add("start"); }
        @Override public void onSuccess(Object result) { events.add("success"); this.result = result; }
        @Override public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            events.add("failure");
            this.statusCode = statusCode;
            this.throwable = throwable;
            this.errorResponse = errorResponse;
        }
        @Override public void onProgress(long bytesWritten, long totalSize) {
            bytesSent = Math.max(bytesSent, bytesWritten);
        }
        @Override public void onRetry() { events.add("retry"); }
        @Override public void onFinish() { events.add("finish"); }

        /** Runs the main looper until onFinish arrives. */
        Recorder await() throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (!events.contains("finish") && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            assertTrue("no onFinish: " + events, events.contains("finish"));
            return this;
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        ApiClient.setSignEnabled(true);
    }

    private UserInfo login(String account, String password) throws InterruptedException {
        Recorder r = new Recorder();
        UserLoginRequest login = new UserLoginRequest(r, true);
        login.setAccount(account);
        login.setPassword(password);
        login.send();
        return (UserInfo) r.await().result;
    }

    @Test
    public void loginAnswersTheSessionOrTheServersRefusalAsAUser() throws Exception {
        UserInfo user = login("13800000001", "123456");
        assertFalse(user.isVerified());
        assertEquals(1, user.getUserId());
        assertEquals("13800000001", user.getName());
        assertEquals(1, user.getLevel());
        assertTrue(BackendServer.get().checkChatAccount(user.getToken(), user.getSessionId()));

        UserInfo refused = login("13800000001", "wrong");
        assertTrue(refused.isVerified());
        assertEquals("账号或密码错误", refused.getCity());
    }

    @Test
    public void aLiveTokenGivesTheAccountAndAWrongOneGoesToOnRetry() throws Exception {
        UserInfo user = login("13800000002", "123456");
        Recorder live = new Recorder();
        UserAccountInfoRequest info = new UserAccountInfoRequest(live);
        info.setUid(user.getUserId());
        info.setToken(user.getPhone());
        info.prepareParams();
        assertEquals(List.of("start", "success", "finish"), live.await().events);
        assertEquals("1200.00", ((AccountBaseInfo) live.result).getAccountNo());

        Recorder expired = new Recorder();
        UserAccountInfoRequest stale = new UserAccountInfoRequest(expired);
        stale.setUid(user.getUserId());
        stale.setToken("not-a-token");
        stale.prepareParams();
        assertEquals(List.of("start", "retry", "finish"), expired.await().events);
    }

    @Test
    public void signedRequestsAreAcceptedOnlyWithTheirSignature() throws Exception {
        UserInfo user = login("13800000003", "123456");
        Recorder signed = new Recorder();
        SendSmsRequest sms = new SendSmsRequest(signed, true);
        sms.setUid(user.getUserId());
        sms.setToken(user.getPhone());
        sms.setPhone(user.getName());
        sms.prepareParams();
        Captcha captcha = (Captcha) signed.await().result;
        String code = BackendServer.get().lastSmsCode("13800000003");
        // the client accepts the typed code when md5(phone + code + key) is the verify code
        assertEquals(captcha.getCaptchaCode(), SignUtils.md5("13800000003" + code + captcha.getCaptchaImage()));

        ApiClient.setSignEnabled(false);
        Recorder unsigned = new Recorder();
        SendSmsRequest bare = new SendSmsRequest(unsigned, true);
        bare.setUid(user.getUserId());
        bare.setToken(user.getPhone());
        bare.prepareParams();
        assertEquals(List.of("start", "failure", "success", "finish"), unsigned.await().events);
        assertEquals("签名错误", unsigned.errorResponse.optString("message"));
        assertNull(unsigned.result);
    }

    @Test
    public void aFileParamIsPostedAsMultipartWithProgress() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[20000]);
        Recorder r = new Recorder();
        UploadImageRequest upload = new UploadImageRequest(r);
        upload.setFile(picture);
        upload.prepareParams();
        assertEquals(List.of("start", "success", "finish"), r.await().events);
        assertTrue(r.bytesSent > picture.length()); // upload progress: the reply is far shorter
        String url = (String) ((Map) r.result).get("img_url");
        assertTrue(url, url.startsWith("upload/") && url.endsWith(picture.getName()));
    }

    private Order detail(UserInfo user, String orderNum) throws InterruptedException {
        Recorder r = new Recorder();
        OrderDetailRequest detail = new OrderDetailRequest(r);
        detail.setUid(user.getUserId());
        detail.setToken(user.getPhone());
        detail.setOrderNum(orderNum);
        detail.prepareParams();
        return (Order) r.await().result;
    }

    @Test
    public void aRefundAskedOnADeliveredOrderIsAgreedInTheCodesTheScreensRead() throws Exception {
        UserInfo buyer = login("13800000001", "123456");
        assertEquals("5", detail(buyer, "NB2016050400004").getStatus()); // delivered: the detail screen offers a refund
        Recorder asked = new Recorder();
        ApplyRefundRequest refund = new ApplyRefundRequest(asked);
        refund.setUserId(buyer.getUserId());
        refund.setToken(buyer.getPhone());
        refund.setOrderNum("NB2016050400004");
        refund.setDesc("译稿有误");
        refund.prepareParams();
        assertEquals(Boolean.TRUE, asked.await().result);
        assertEquals("34", detail(buyer, "NB2016050400004").getStatus()); // the translator's screens offer 同意退款

        UserInfo translator = login("13800000002", "123456");
        Recorder agreed = new Recorder();
        TranslateRefundRequest agree = new TranslateRefundRequest(agreed);
        agree.setUserId(translator.getUserId());
        agree.setToken(translator.getPhone());
        agree.setOrderNum("NB2016050400004");
        agree.setMoney(75f);
        agree.prepareParams();
        assertEquals(0, ((Map) agreed.await().result).get("status"));
        Order refunded = detail(buyer, "NB2016050400004");
        assertEquals("35", refunded.getStatus());
        assertEquals("已退款", refunded.getStatusName());
    }

    @Test
    public void httpErrorsAndUnreachableServersFailWithAThrowable() throws Exception {
        // un-favouriting posts to the empty path, which the server does not know
        Recorder notFound = new Recorder();
        AddMarkInfoRequest unmark = new AddMarkInfoRequest(notFound, false);
        unmark.prepareParams();
        assertEquals(List.of("start", "failure", "finish"), notFound.await().events);
        assertEquals(404, notFound.statusCode);
        assertNotNull(notFound.throwable);
        assertTrue(notFound.errorResponse.has("info"));

        String base = System.getProperty(ApiClient.BASE_URL_PROPERTY);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            Recorder down = new Recorder();
            new AddMarkInfoRequest(down, true).prepareParams();
            assertEquals(List.of("start", "failure", "finish"), down.await().events);
            assertNotNull(down.throwable);
            assertNull(down.errorResponse);
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, base);
        }
    }
}
