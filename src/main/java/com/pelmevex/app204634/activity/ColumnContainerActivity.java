/*
 * Hosts one column screen chosen by HomeFragmentFactory from the query parameters of an
 * ACTION_VIEW intent URI: colType, colId, colName and colExtra. The created fragment hides its own
 * title, and colName is shown in this activity's toolbar instead.
 */
package com.pelmevex.app204634.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.HomeFragmentFactory;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseLazyFragment;

public class ColumnContainerActivity extends BaseActivity {
  public int colId;
  public String colName;
  public int colType;
  public String colExtra;

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_toolbar_title)
  TextView tv_toolbar_title;

  public void goBack(View view) {
    finish();
  }

  @Override
  public void init(Bundle bundle) {
    setContentView(R.layout.activity_column_container);
    // Binding has to happen before the next lines touch toolbar and tv_toolbar_title.
    ButterKnife.bind(this);
    setSlideBack();
    toolbar.setContentInsetsAbsolute(0, 0);
    setUniversalTitle(tv_toolbar_title);

    try {
      if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
        Uri uri = getIntent().getData();
        if (uri != null) {
          // parseInt throws on a missing or non-numeric value. The catch below then skips adding
          // the fragment, and colName is still null if colType or colId failed.
          colType = Integer.parseInt(uri.getQueryParameter("colType"));
          colId = Integer.parseInt(uri.getQueryParameter("colId"));
          colName = uri.getQueryParameter("colName");
          colExtra = uri.getQueryParameter("colExtra");
          BaseLazyFragment fragment = HomeFragmentFactory.createFragment(colType, colId, colName, colExtra, 0, false, null, null);
          // The fragment's own title is hidden because the toolbar already shows colName.
          fragment.setShowTitle(false);
          getSupportFragmentManager().beginTransaction().add(R.id.fl_root, fragment).commit();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This runs even when parsing failed; colName may then be null.
    tv_toolbar_title.setText(colName);
  }


  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void setAppTheme() {

  }
}
