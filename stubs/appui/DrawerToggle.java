package appui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.norbeno.lovewishes.R;

/**
 * Stand-in for the drawer toggle whose fields MainActivity reads, on appcompat's
 * DrawerArrowDrawable and ActionBarDrawerToggle.Delegate: the arrow follows the drawer, and the
 * toolbar's navigation icon opens and closes it.
 */
public final class DrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final int openDescRes = R.string.navigation_drawer_open;
    public final int closeDescRes = R.string.navigation_drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, final Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        arrowDrawable = new DrawerArrowDrawable(toolbar.getContext());
        delegate = new ActionBarDrawerToggle.Delegate() {
            @Override
            public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
                toolbar.setNavigationIcon(upDrawable);
                setActionBarDescription(contentDescRes);
            }

            @Override
            public void setActionBarDescription(int contentDescRes) {
                toolbar.setNavigationContentDescription(contentDescRes);
            }

            @Override
            public Drawable getThemeUpIndicator() {
                return toolbar.getNavigationIcon();
            }

            @Override
            public android.content.Context getActionBarThemedContext() {
                return toolbar.getContext();
            }

            @Override
            public boolean isNavigationVisible() {
                return true;
            }
        };
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DrawerToggle.this.drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    DrawerToggle.this.drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    DrawerToggle.this.drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    /** 0 is the closed drawer's bars and 1 the open drawer's arrow. */
    public void setPosition(float position) {
        if (position == 1f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        delegate.setActionBarDescription(closeDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        delegate.setActionBarDescription(openDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
