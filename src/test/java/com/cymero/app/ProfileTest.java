/*
 * Covers the profile screens reached from the Me tab: name and birthday, avatar upload, feedback
 * with images, the About pages and the version check. Screens are followed by taking the next
 * started intent and building that activity with it, results go back through receiveResult, and
 * the system image picker is answered with the file Uri of bytes written to the cache directory.
 * Raw GETs read the user's data and uploaded files from the test server to check what the app
 * sent.
 */
package com.cymero.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cymero.app.adapter.ImageUpAdapter;
import com.cymero.app.databinding.FragmentMeBinding;
import com.cymero.app.me.AboutActivity;
import com.cymero.app.me.SuggestionActivity;
import com.cymero.app.me.UserInfoActivity;
import com.cymero.app.me.UserNameActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.tabs.MeFragment;
import com.cymero.app.view.dialog.RxDialogSureCancel;
import com.jzxiang.pickerview.TimePickerDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import okio.Okio;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Data;

/** Profile (name, birthday, avatar), feedback with images, About pages, version check. */
public class ProfileTest extends ServerTestBase {

    private MainActivity main;
    private FragmentMeBinding b;

    private void openMeTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(R.id.im3);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // b ends up bound to the last MeFragment found and stays null if there is none.
            if (f instanceof MeFragment) b = FragmentMeBinding.bind(f.getView());
        }
    }

    /** The bottom bar's tab holding this icon (fragment_home has rl1..rl4 ids of its own). */
    private void tab(int icon) {
        ((View) main.findViewById(icon).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts the next started screen is cls and builds it with that intent, so extras pass
     * through.
     */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Answers the screen's system image picker (GetContent "image/*") with a file holding these bytes. */
    private static void pick(Activity activity, byte[] image) throws Exception {
        // The name uses the first byte, so the feedback images become photo1.png and photo2.png,
        // and the avatar, whose first byte (byte) 0x89 is -119, photo-119.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + image[0] + ".png");
        Files.write(file.toPath(), image);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A raw GET on the server stand-in (as the seeded user when auth). */
    private byte[] get(String path, boolean auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // The token comes from the server for MOBILE, not from the app's storage.
        if (auth) c.setRequestProperty("authorization", Constants.tokenBear + server.tokenFor(MOBILE));
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as bytes, so uploaded images can be compared exactly.
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    private String userInfo() throws Exception {
        return new String(get("bus/user/info", true), StandardCharsets.UTF_8);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void nameAndBirthdayAreSavedAndShownOnTheMeTab() throws Exception {
        login();
        openMeTab();
        waitFor(() -> "测试用户".equals(b.userName.getText().toString()));
        b.userInfoSet.performClick();
        UserInfoActivity info = open(main, UserInfoActivity.class);
        // Mobile and birthday come from the logged-in user.
        assertEquals(MOBILE, text(info, R.id.mobile));
        assertEquals("1990-01-01", text(info, R.id.birthday));

        info.findViewById(R.id.nameLayout).performClick();
        ShadowActivity.IntentForResult toName = shadowOf(info).getNextStartedActivityForResult();
        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class, toName.intent).setup().get();
        assertEquals("测试用户", text(name, R.id.noteTextView));
        ((EditText) name.findViewById(R.id.noteTextView)).setText("新昵称");
        // The counter shows characters typed over the limit, 3 of 12.
        assertEquals("3/12", text(name, R.id.textNumber));
        name.findViewById(R.id.submitBtn).performClick();
        assertTrue(name.isFinishing());
        // The name screen's result code and intent are handed back to the info screen, which then
        // saves and shows the new name.
        shadowOf(info).receiveResult(toName.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitFor(() -> "新昵称".equals(text(info, R.id.userName)));

        info.findViewById(R.id.updateBirthday).performClick();
        // Idling shows the birthday picker fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) info.getSupportFragmentManager().findFragmentByTag("birthday");
        // The picker's second child holds the wheels; children 0, 2 and 4 are set to 2000, 5 and
        // 20, expected as 2000-05-20.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2000);
        ((NumberPicker) wheels.getChildAt(2)).setValue(5);
        ((NumberPicker) wheels.getChildAt(4)).setValue(20);
        // button1 is the dialog's positive button.
        picker.getDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> "2000-05-20".equals(text(info, R.id.birthday)));

        String user = userInfo();
        assertTrue(user, user.contains("\"name\":\"新昵称\"") && user.contains("\"birthday\":\"2000-05-20\""));
        // With the stored name cleared, the wait after re-entering the tab expects the name the
        // server now holds.
        MMKV.defaultMMKV().remove(Constants.spUserName);
        tab(R.id.im1);
        tab(R.id.im3);
        waitFor(() -> "新昵称".equals(b.userName.getText().toString()));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        login();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        info.findViewById(R.id.layoutAvatar).performClick();
        pick(info, image);
        // Upload is asynchronous, and the saved avatar path starting with upload/ marks it done.
        waitFor(() -> MMKV.defaultMMKV().getString(Constants.spUserAvatar, "").startsWith("upload/"));
        String avatar = MMKV.defaultMMKV().getString(Constants.spUserAvatar, "");
        assertTrue(userInfo().contains("\"avatar\":\"" + avatar + "\""));
        // The avatar path, fetched without a token, must return exactly the picked bytes.
        assertArrayEquals(image, get(avatar, false));
    }

    @Test
    public void emptyNameIsRefused() {
        login();
        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        ((EditText) name.findViewById(R.id.noteTextView)).setText("  ");
        name.findViewById(R.id.submitBtn).performClick();
        assertEquals("请输入昵称", toast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void feedbackWithImagesReachesTheServer() throws Exception {
        login();
        openMeTab();
        b.suggestionView.performClick();
        SuggestionActivity suggestion = open(main, SuggestionActivity.class);
        assertEquals(MOBILE, text(suggestion, R.id.mobile));
        RecyclerView list = suggestion.findViewById(R.id.recycleView);
        ImageUpAdapter images = (ImageUpAdapter) list.getAdapter();
        for (int i = 1; i <= 2; i++) {
            // The footer's first child opens the picker.
            images.getFooterLayout().getChildAt(0).performClick();
            pick(suggestion, new byte[]{(byte) i, 'P', 'N', 'G'});
            // i changes each pass, so the lambda needs an effectively final copy.
            int count = i;
            waitFor(() -> images.getData().size() == count);
        }
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Deleting the first image leaves the second, whose URL is the one expected on the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delBtn).performClick();
        String kept = images.getData().get(0).getUrl();

        ((EditText) suggestion.findViewById(R.id.noteTextView)).setText("菜品很好吃");
        // 5 characters of a 200 limit.
        assertEquals("5/200", text(suggestion, R.id.textNumber));
        suggestion.findViewById(R.id.loginBtn).performClick();
        waitFor(suggestion::isFinishing);
        Data.Feedback feedback = server.feedback().get(0);
        assertEquals("菜品很好吃", feedback.content);
        assertEquals(MOBILE, feedback.mobile);
        assertEquals(Arrays.asList(kept), feedback.images);
    }

    @Test
    public void emptyFeedbackIsRefused() {
        login();
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        suggestion.findViewById(R.id.loginBtn).performClick();
        assertEquals("请输入反馈内容", toast());
        // Refused before any request, so the server holds no feedback.
        assertTrue(server.feedback().isEmpty());
    }

    @Test
    public void aboutOpensItsPages() throws Exception {
        openMeTab();
        b.aboutView.performClick();
        AboutActivity about = open(main, AboutActivity.class);
        String versionName = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals("当前版本 V" + versionName, text(about, R.id.version));
        // Rows, titles and URLs are paired by index.
        String[][] pages = {{"公司简介", Constants.companyInfoUrl}, {"用户服务协议", Constants.appLicenseUrl},
                {"隐私政策", Constants.privatePolicyUrl}};
        int[] rows = {R.id.qyjj, R.id.yhxy, R.id.ystk};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            WebActivity web = open(about, WebActivity.class);
            assertEquals(pages[i][0], text(web, R.id.titleName));
            // The WebView's last loaded URL must be the matching constant.
            assertEquals(pages[i][1], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    @Test
    public void newerVersionIsOffered() throws Exception {
        openMeTab();
        String versionName = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertEquals("V" + versionName, b.version.getText().toString());
        b.versionView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RxDialogSureCancel);
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("发现新版本V1.1.0"));
        assertEquals("发现新版本", b.jcbbgx.getText().toString());
        // The version row shows the installed versionName before the check and the offered V1.1.0
        // after it.
        assertEquals("V1.1.0", b.version.getText().toString());
        dialog.getSureView().performClick();
        // Confirming starts a VIEW intent on the APK link the server offers, and the dialog
        // closes.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.baseUrl() + "app/shop-1.1.0.apk", download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionIsLatest() {
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // versionCode is raised to 2 before the Me tab is built, and the check then reports no
        // newer version: a toast, the row text and no dialog.
        app.versionCode = 2;
        openMeTab();
        b.versionView.performClick();
        waitFor(() -> "已是最新版本".equals(toast()));
        assertEquals("已是最新版本", b.jcbbgx.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
