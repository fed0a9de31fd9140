package com.pelmevex.app204634.databinding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.pelmevex.app204634.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityAboutUsBindingTest {

    @Test
    public void inflateFindsEveryViewTheAboutScreenBinds() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(inflater);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertSame(binding.etHost, binding.getRoot().findViewById(R.id.et_host));
        assertSame(binding.toolbar, binding.getRoot().findViewById(R.id.toolbar));
    }
}
