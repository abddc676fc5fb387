package com.ralvovio.infinity.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvovio.infinity.learning.Activities.*;
import com.ralvovio.infinity.learning.Activities.imp.*;
import com.ralvovio.infinity.learning.Rest.NetworkController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each answered by a MockWebServer of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    static final String REQUIRED = "This Field Is Required";
    static final String USER = "{'id':'7','user_name':'ann','email_id':'ann@x.org','mobile_no':'555'}";
    static final String VIDEOS = "{'status':'1','msg':'ok','data':[{'video_name':'Java basics','video_link':'vid1'},{'video_name':'Python'}]}";

    @Rule
    public MockWebServer server = new MockWebServer();
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointAtServer() {
        NetworkController.BASE_URL = server.url("/").toString();
    }

    @Test // J1 start, J3 go to sign-up
    public void launcherOpensLoginWhoseSignupOpensRegister() throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity login = Robolectric.buildActivity(Login.class, launch).setup().get();
        assertEquals(Login.class.getName(), launch.getComponent().getClassName());
        assertTrue(login.findViewById(R.id.user_edt).isShown() && login.findViewById(R.id.pass_edt).isShown());
        login.findViewById(R.id.signup_btn).performClick();
        opened(login, Register.class);
    }

    @Test // J2 log in
    public void loginStoresSessionAndOpensCategories() throws Exception {
        answer("{'status':'1','msg':'ok','userdata':" + USER + "}");
        Activity login = fill(Login.class, R.id.user_edt, R.id.pass_edt);
        click(login, R.id.login_btn);
        await(login::isFinishing);
        assertEquals("/login user_name=ann&password=pw", request());
        assertEquals("ann@x.org", context.getSharedPreferences("login_session", 0).getString("email_id", null));
        opened(login, Select_IT.class);
    }

    @Test
    public void loginRefusedOrFailedShowsWhy() throws Exception {
        answer("{'status':'0','msg':'Wrong password'}");
        answerNothing();
        server.enqueue(new MockResponse().setResponseCode(500));
        Activity login = fill(Login.class, R.id.user_edt, R.id.pass_edt);
        click(login, R.id.login_btn);
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.login_btn);
        await(() -> !"Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.login_btn);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginWithEmptyFieldsSendsNothing() {
        Activity login = Robolectric.buildActivity(Login.class).setup().get();
        click(login, R.id.login_btn);
        assertErrors(login, R.id.user_layout, R.id.pass_layout);
    }

    @Test // J4 register
    public void registerStoresSessionAndOpensCategories() throws Exception {
        answer("{'status':'1','msg':'ok','data':" + USER + "}");
        Activity register = fill(Register.class, R.id.username_edt, R.id.password_edt, R.id.email_id_edt, R.id.mobile_no_edt);
        click(register, R.id.reg_btn);
        await(register::isFinishing);
        assertEquals("/adduser user_name=ann&email_id=ann%40x.org&mobile_no=555&password=pw", request());
        assertEquals("7", context.getSharedPreferences("login_session", 0).getString("id", null));
        opened(register, Select_IT.class);
    }

    @Test
    public void registerRefusedShowsMessage() throws Exception {
        answer("{'status':'0','msg':'User name taken'}");
        Activity register = fill(Register.class, R.id.username_edt, R.id.password_edt, R.id.email_id_edt, R.id.mobile_no_edt);
        click(register, R.id.reg_btn);
        await(() -> "User name taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerWithEmptyFieldsShowsEveryErrorAndSendsNothing() {
        Activity register = Robolectric.buildActivity(Register.class).setup().get();
        ((TextView) register.findViewById(R.id.email_id_edt)).setText("  ");
        click(register, R.id.reg_btn);
        assertErrors(register, R.id.username_layout, R.id.email_id_layout, R.id.mobile_no_layout, R.id.password_layout);
    }

    @Test // J5 categories, J6 search, J7 play a video
    public void categoriesLeadToSearchWhoseRowPlaysTheVideo() throws Exception {
        answer("{'status':'1','msg':'Categories','data':[{'id':'1','category_name':'Java'},{'id':'2','category_name':'Go'}]}");
        answer(VIDEOS);
        answer("{'status':'1','msg':'ok','data':[{'video_name':'Java basics','video_link':'vid1'}]}");
        Activity categories = Robolectric.buildActivity(Select_IT.class).setup().get();
        RecyclerView categoryList = categories.findViewById(R.id.languageRecycler);
        await(() -> rows(categoryList).equals(Arrays.asList("Java", "Go")));
        assertEquals("Categories", ShadowToast.getTextOfLatestToast());
        assertEquals("/category ", request());

        click(categories, R.id.search_txt);
        Activity search = Robolectric.buildActivity(Search_Api.class, opened(categories, Search_Api.class)).setup().get();
        RecyclerView videoList = search.findViewById(R.id.search_recycler);
        await(() -> rows(videoList).size() == 2);
        assertEquals("/searchvideo video_name=", request());
        ((TextView) search.findViewById(R.id.searchapi_edt)).setText("ja");
        await(() -> rows(videoList).size() == 1);
        assertEquals("/searchvideo video_name=ja", request());

        videoList.getChildAt(0).performClick();
        Intent play = opened(search, Utube_videoplayer.class);
        assertEquals("vid1", play.getStringExtra("video_id"));
        Activity player = Robolectric.buildActivity(Utube_videoplayer.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Java basics", ((TextView) player.findViewById(R.id.v_name)).getText().toString());
        assertTrue(((TextView) player.findViewById(R.id.utube_player)).getText().toString().contains("vid1"));
    }

    @Test
    public void categoriesWithOtherStatusOrFailedSayWhy() throws Exception {
        answer("{'status':'0','msg':'none'}");
        answerNothing();
        Robolectric.buildActivity(Select_IT.class).setup();
        await(() -> "else".equals(ShadowToast.getTextOfLatestToast()));
        Robolectric.buildActivity(Select_IT.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void searchKeepsRowsWhenNothingMatchesOrNoNetwork() throws Exception {
        answer(VIDEOS);
        answer("{'status':'0','msg':'No video found'}");
        answer("{'status':'1'}");
        Activity search = Robolectric.buildActivity(Search_Api.class).setup().get();
        RecyclerView videoList = search.findViewById(R.id.search_recycler);
        TextView field = search.findViewById(R.id.searchapi_edt);
        await(() -> rows(videoList).size() == 2);
        field.setText("zz");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, rows(videoList).size());
        field.setText("zzz"); // an answer the screen cannot read reaches its failure path
        await(() -> "FAILL".equals(ShadowToast.getTextOfLatestToast()));
        answerNothing();
        field.setText("zzzz");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        field.setText("java");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No network available"));
        assertEquals(4, server.getRequestCount());
    }

    @Test // J8 the plain screens
    public void plainScreensAreRegisteredAndOpen() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(about.class, showdocument.class, Languages_recycle.class,
                Content_recycler.class, Quiz_recycler.class, Video_recycler.class)) {
            context.getPackageManager().getActivityInfo(new ComponentName(context, screen), 0);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }

    void answer(String json) {
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
    }

    void answerNothing() {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
    }

    String request() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        return request.getPath() + " " + request.getBody().readUtf8();
    }

    /** Opens the screen with the user name, password, email and mobile number typed in. */
    static Activity fill(Class<? extends Activity> screen, int... fields) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        String[] texts = {"ann", "pw", "ann@x.org", "555"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) activity.findViewById(fields[i])).setText(texts[i]);
        }
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    void assertErrors(Activity activity, int... layouts) {
        for (int id : layouts) {
            assertEquals(REQUIRED, String.valueOf(((TextInputLayout) activity.findViewById(id)).getError()));
        }
        assertEquals(0, server.getRequestCount());
    }

    static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The texts of a list's rows, once laid out. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, as the answers arrive from OkHttp's threads. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
