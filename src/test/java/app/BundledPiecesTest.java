/*
 * Runs pieces of bundled libraries directly on inputs built in each test, under Robolectric so
 * that views, parcels, themed resources and Glide can be created off a device. Each test builds
 * its own objects, drives them through public fields and short-named methods, and asserts only on
 * what can be read back: proxy dispatch, margins and sheet state, line heights, byte copies, and
 * the object and type returned by chained builder calls.
 */
package app;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.bumptech.glide.Glide;
import com.facebook.ads.internal.dynamicloading.g_2;
import com.facebook.ads.internal.dynamicloading.h_2;
import com.google.android.material.R;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.iab.omid.library.applovin.utils.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import G0.d_2;
import H0.l_2;
import H0.p_2;
import app.ads.GlideRequestBuilder;
import app.ads.GlideRequestManager;
import app.ads.GlideRequestOptions;
import app.sidesheet.SideSheetAnimationUpdater;
import app.sidesheet.SideSheetDragCallback;
import app.sidesheet.SideSheetHideListener;
import app.sidesheet.SideSheetSavedState;
import app.transform.BufferCopyTransform;
import app.widget.LineHeightTextView;
import bytes.ByteArrayResource;
import drawable.FrameDrawable;
import drawable.FrameLoader;
import r1.a_2;
import r1.e_2;
import resource.Resource;

/** The first commit's pieces of bundled libraries, each run on input made here. */
@RunWith(RobolectricTestRunner.class)
public class BundledPiecesTest {
    /**
     * Each proxy sends every call on its interface to a g_2 handler built over a different target
     * and with a different int, 0 or 1; the assertions check only what reaches the target or its
     * listener.
     */
    @Test
    public void g2RecordsTheLastMethodAndForwardsAcrossTheClassLoader() throws Exception {
        h_2 recorder = new h_2();
        Runnable recorded = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Runnable.class}, new g_2(recorder, 0));
        recorded.run();
        // toString also passes through the proxy, yet the assertion below expects recorder.a to
        // still hold run, the method called before it.
        recorded.toString();
        assertEquals(Runnable.class.getMethod("run"), recorder.a);

        List<String> messages = new ArrayList<>();
        d_2 listener = (view, message, origin) -> messages.add(message);
        d_2 forwarded = (d_2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{d_2.class},
                new g_2(new l_2(Collections.singleton("https://ok"), listener), 1));
        // The l_2 target gets a single allowed origin, so of these two posts only "hello", sent
        // from that origin, may reach the listener, and messages must end as that one string.
        forwarded.onPostMessage(null, "hello", "https://ok");
        forwarded.onPostMessage(null, "refused", "https://other");
        assertEquals(Collections.singletonList("hello"), messages);

        // With "*" as the allowed set even the origin "x" passes, and the listener's exception has
        // to leave the proxied call as an IllegalStateException.
        d_2 failing = (d_2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{d_2.class},
                new g_2(new l_2(Collections.singleton("*"), (view, message, origin) -> {
                    throw new IllegalStateException(message);
                }), 1));
        assertThrows(IllegalStateException.class, () -> failing.onPostMessage(null, "boom", "x"));
    }

    @Test
    public void iAddsAndRemovesAWebMessageListener() {
        // A listener named "bridge" is added through i and then removed by name;
        // p_2.a.createWebView(webView) is read after each step, and its listeners map must first
        // gain and then lose that key.
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        i bridge = new i();
        bridge.a(webView, "bridge", Collections.singleton("*"), (view, message, origin) -> { });
        assertTrue(p_2.a.createWebView(webView).listeners.containsKey("bridge"));
        bridge.a(webView, "bridge");
        assertFalse(p_2.a.createWebView(webView).listeners.containsKey("bridge"));
    }

    @Test
    public void sideSheetDelegateAndItsListenersWorkOnEachEdge() {
        // Both callbacks share one behavior, so the four fields set below drive the right-edge and
        // left-edge results alike.
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.o = 1080;
        behavior.n = 300;
        behavior.p = 16;
        behavior.q = 20;
        SideSheetDragCallback right = new SideSheetDragCallback(behavior, 1);
        SideSheetDragCallback left = new SideSheetDragCallback(behavior, 0);
        // The expected numbers are sums of those four fields: 760 is 1080 − 300 − 20, 36 is 16 +
        // 20, −320 is −(300 + 20), and 0.5 is (1080 − 920) / 320.
        assertEquals(760, right.k());
        assertEquals(0.5f, right.g(920), 0f);
        assertEquals(36, left.k());
        assertEquals(-320, left.m());
        assertEquals(-300, left.r());
        View sheet = new View(RuntimeEnvironment.getApplication());
        // The sheet is laid out with its left edge at 930 and 300 wide, the same width as the
        // value given to n.
        sheet.layout(930, 0, 1230, 100);
        assertTrue(right.y(sheet));
        assertFalse(right.w(0f) || left.w(0f));
        assertTrue(right.z(-600, 100) && !right.z(-400, 100) && !right.z(600, 900));

        // On the right edge, 900 gives a right margin of 180, which is 1080 − 900, while 1100,
        // past 1080, must leave the margin at 180; on the left edge the third argument, 42,
        // becomes the left margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(300, 100);
        right.S(params, 900, 0);
        assertEquals(180, params.rightMargin);
        right.S(params, 1100, 0);
        assertEquals(180, params.rightMargin);
        left.S(params, 900, 42);
        assertEquals(42, params.leftMargin);

        // A null interpolator makes ValueAnimator linear, so at a quarter of the way the animated
        // value is 0.25; the expected margin of 75 is 100 × (1 − 0.25), from the 100 given to the
        // updater, and the sheet must also be waiting for a layout.
        behavior.b = right;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new SideSheetAnimationUpdater(behavior, params, 100, sheet).onAnimationUpdate(animator);
        assertEquals(75, params.rightMargin);
        assertTrue(sheet.isLayoutRequested());

        // perform must return true and leave STATE_EXPANDED in behavior.j, and the saved state
        // built from that behavior must carry the same state through a parcel.
        assertTrue(new SideSheetHideListener(behavior, SideSheetBehavior.STATE_EXPANDED).perform(sheet, null));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.j);
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(android.view.AbsSavedState.EMPTY_STATE, behavior).writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed because writing leaves the parcel positioned after its
        // data, where createFromParcel would find nothing to read.
        parcel.setDataPosition(0);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, SideSheetSavedState.CREATOR.createFromParcel(parcel).state);
        assertEquals(2, SideSheetSavedState.CREATOR.newArray(2).length);
    }

    @Test
    public void lineHeightTextViewAppliesATextAppearancesLineHeight() {
        // By their names, the three styles give a line height directly, through a theme attribute,
        // or not at all; the first two must yield 200, and the third must leave the view's own
        // nonzero line height in place.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeight);
        LineHeightTextView text = new LineHeightTextView(themed, null, 0);
        text.setTextAppearance(themed, R.style.TestStyleWithLineHeight);
        assertEquals(200, text.getLineHeight());
        LineHeightTextView fromTheme = new LineHeightTextView(themed, null, 0);
        fromTheme.setTextAppearance(themed, R.style.TestStyleWithThemeLineHeightAttribute);
        assertEquals(200, fromTheme.getLineHeight());
        LineHeightTextView without = new LineHeightTextView(themed, null, 0);
        int before = without.getLineHeight();
        without.setTextAppearance(themed, R.style.TestStyleWithoutLineHeight);
        assertNotEquals(200, without.getLineHeight());
        assertNotEquals(0, before);
        // With indices 1 and 2 read from a style that has no line height,
        // resolveDimensionPixelSize is expected to return −1.
        assertEquals(-1, LineHeightTextView.resolveDimensionPixelSize(themed,
                themed.obtainStyledAttributes(R.style.TestStyleWithoutLineHeight, R.styleable.MaterialTextView), 1, 2));
    }

    @Test
    public void bufferCopyTransformPassesThroughOrCopiesTheGifBytes() {
        // FrameDrawable wraps a FrameLoader over these bytes, and the lambda makes it a Resource
        // whose get returns that drawable.
        byte[] gif = "GIF89a-frames".getBytes();
        FrameDrawable drawable = new FrameDrawable(new FrameLoader(ByteBuffer.wrap(gif)));
        Resource resource = () -> drawable;
        // IDENTITY must hand back the very resource it was given, while the transform built with 1
        // must return a ByteArrayResource holding an equal but separate array, so changes to one
        // array never reach the other.
        assertSame(resource, BufferCopyTransform.IDENTITY.transform(resource, null));
        byte[] copied = (byte[]) new BufferCopyTransform(1).transform(resource, null).get();
        assertArrayEquals(gif, copied);
        assertNotSame(gif, copied);
        assertTrue(new BufferCopyTransform(1).transform(resource, null) instanceof ByteArrayResource);
    }

    @Test
    public void glideRequestClassesKeepTheirTypeThroughChainedCalls() {
        Context context = RuntimeEnvironment.getApplication();
        // Glide.get builds the application's Glide instance, and its retriever must hand out a
        // GlideRequestManager whose options are already a GlideRequestOptions.
        GlideRequestManager manager = (GlideRequestManager) Glide.get(context).getRequestManagerRetriever().get(context);
        assertTrue(manager.requestOptions instanceof GlideRequestOptions);
        GlideRequestBuilder builder = (GlideRequestBuilder) manager.n("file:///picked.png");
        assertEquals("file:///picked.png", builder.model);
        // Every call in this chain must return the same builder object, which keeps the
        // GlideRequestBuilder type through the chain; clone, by contrast, must produce a new
        // object.
        a_2 chained = builder.j().k().l().n(10, 20).o().s().v().d(String.class).a(new e_2());
        assertSame(builder, chained);
        assertTrue(builder.c_4() instanceof GlideRequestBuilder);
        assertNotSame(builder, builder.clone());
        assertTrue(manager.j() instanceof GlideRequestBuilder);
        // f with an i1.p_2 must add a "downsample" entry to the builder's options map.
        assertTrue(builder.f(new i1.p_2()).options.containsKey("downsample"));
        assertTrue(((a_2) builder.i()).n);

        GlideRequestOptions options = new GlideRequestOptions();
        // GlideRequestOptions follows the same rule on its own: each chained call returns the
        // object it was called on.
        assertSame(options, options.b().j().k().n(1, 1).s().a(new e_2()));
        assertTrue(options.clone() instanceof GlideRequestOptions);
        // Replacing the manager's options through q must still leave a GlideRequestOptions in
        // place.
        manager.q(new e_2());
        assertTrue(manager.requestOptions instanceof GlideRequestOptions);
    }
}
