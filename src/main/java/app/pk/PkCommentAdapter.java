/*
 * Builds one row view per PkComment, with a left label naming the red or blue side in matching
 * colors and right text showing the author, colored to match, then the content. alignTextViews
 * then waits for the right text's first layout, checks whether the text fits on one line, and
 * changes both views' layout rules to suit.
 */
package app.pk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.pk.PkComment;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.base.R;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.SpanUtils;

import ua.c_2;

public class PkCommentAdapter extends c_2<RelativeLayout, PkComment> {
    public LayoutInflater inflater;

    public PkCommentAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeLayout a(PkComment data) {
        // The view is inflated with a null parent, so layout_ attributes on the root of
        // item_pk_comment are ignored.
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.item_pk_comment, null);
        RTextView tvLeft = relativeLayout.findViewById(R.id.tv_left);
        TextView tvRight = relativeLayout.findViewById(R.id.tv_right);
        // Only the option string "0" gives the red side. Any other value gives blue, and a null
        // option throws NullPointerException.
        if (data.getOption().equals("0")) {
            tvLeft.setText("红方");
            tvLeft.getHelper().setBackgroundColorNormal(ActivityUtils.getContext().getResources().getColor(R.color.color_FEEBEB));
            tvLeft.setTextColor(ActivityUtils.getContext().getResources().getColor(R.color.color_FF6464));
            // The author and a full-width colon share the side's color, while the content after
            // them keeps the TextView's default color.
            tvRight.setText(new SpanUtils().append(data.getAuthor() + "：").setForegroundColor(Color.parseColor("#FF6464"))
                    .append(data.getContent()).create());
        } else {
            tvLeft.setText("蓝方");
            tvLeft.getHelper().setBackgroundColorNormal(ActivityUtils.getContext().getResources().getColor(R.color.color_E6F0FF));
            tvLeft.setTextColor(ActivityUtils.getContext().getResources().getColor(R.color.color_4791FC));
            tvRight.setText(new SpanUtils().append(data.getAuthor() + "：").setForegroundColor(Color.parseColor("#4791FC"))
                    .append(data.getContent()).create());
        }
        alignTextViews(tvRight, tvLeft);
        return relativeLayout;
    }

    public void alignTextViews(TextView tvRight, TextView tvLeft) {
        // 确保在布局完成后进行处理
        tvRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，以避免不必要的回调
                tvRight.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                tvRight.getHeight();
                double viewWidth = tvRight.getMeasuredWidth(); // 控件的测量宽度

                // 判断文字是否显示不完整
                Paint paint = tvRight.getPaint();
                // Measures the whole string, author prefix included, as one line with tvRight's
                // paint. For example, 420 px of text in a 300 px view takes the first branch.
                float textWidth = paint.measureText(tvRight.getText().toString());

                if (textWidth > viewWidth) {
                    // When the text overflows, both views get an ALIGN_LEFT rule with value -1 in
                    // place of vertical centering.
                    RelativeLayout.LayoutParams lpLeft = (RelativeLayout.LayoutParams) tvRight.getLayoutParams();
                    lpLeft.addRule(RelativeLayout.ALIGN_LEFT, -1);
                    RelativeLayout.LayoutParams lpRight = (RelativeLayout.LayoutParams) tvLeft.getLayoutParams();
                    lpRight.addRule(RelativeLayout.ALIGN_LEFT, -1);
                    // setLayoutParams requests another layout pass, and because the listener was
                    // removed first, this block runs once per row.
                    tvRight.setLayoutParams(lpLeft);
                    tvLeft.setLayoutParams(lpRight);
                } else {
                    RelativeLayout.LayoutParams lpLeft = (RelativeLayout.LayoutParams) tvRight.getLayoutParams();
                    // -1 is RelativeLayout.TRUE, so when the text fits, both views are centered
                    // vertically in the row.
                    lpLeft.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                    RelativeLayout.LayoutParams lpRight = (RelativeLayout.LayoutParams) tvLeft.getLayoutParams();
                    lpRight.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                    tvRight.setLayoutParams(lpLeft);
                    tvLeft.setLayoutParams(lpRight);
                }
            }
        });
    }
}
