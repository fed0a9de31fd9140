/*
 * Binds a list of PaiFriendMeetList records to card views for a ListView-style BaseAdapter. It
 * inflates item_pai_card only when no recycled view is available and keeps the child views in a
 * ViewHolder stored as the view's tag. getView reads the record at the given position and fills in
 * the avatar, distance, name, age, height, constellation and like count. The age and height fields
 * are hidden together with their separator lines when the data has no usable value.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app204634.util.ImageUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.List;

public class CardsAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The caller's list is kept by reference, so getCount and getView see any later changes the
	 * caller makes to it.
	 */
	private List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardList;
	private LayoutInflater inflater;


	public CardsAdapter(Context context,
						List<PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList> cardListReSet) {
		this.mContext = context;
		this.cardList = cardListReSet;
		inflater = LayoutInflater.from(mContext);

	}

	@Override
	public int getCount() {
		return cardList.size();
	}

	@Override
	public Object getItem(int position) {
		return cardList.get(position);
	}


	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids change when the list is reordered.
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no recycled row, so one is inflated, its children are
		// looked up once and stored in the tag; otherwise the cached holder is reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_pai_card, parent, false);
			viewHolder.smv_image = (ImageView) convertView.findViewById(R.id.smv_image);
			viewHolder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
			viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			viewHolder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);
			viewHolder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
			viewHolder.tv_constellation = (TextView) convertView.findViewById(R.id.tv_constellation);
			viewHolder.tv_heart_num = (TextView) convertView.findViewById(R.id.tv_heart_num);
			viewHolder.line1=convertView.findViewById(R.id.line1);
			viewHolder.line2=convertView.findViewById(R.id.line2);
			viewHolder.imv_play=convertView.findViewById(R.id.imv_play);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList paiFriendMeetList1 = cardList.get(position);
		QfImage.INSTANCE.loadImage(viewHolder.smv_image, "" + ImageUtils.relpaceJING(paiFriendMeetList1.getUser_avatar()), ImageOptions.Companion.placeholder(R.mipmap.icon_pai_friend_failure)
				.errorImage(R.mipmap.icon_pai_friend_failure).centerCrop().build());
		viewHolder.tv_distance.setText(paiFriendMeetList1.getDistance() + "");
		viewHolder.tv_name.setText(paiFriendMeetList1.getUser_name() + "");
		viewHolder.tv_age.setText(paiFriendMeetList1.getAge() + "");
		// An age equal to the literal "0岁" hides the age text and its separator line1. Each branch
		// sets visibility in both directions because a recycled view keeps whatever state the
		// previous record left.
		if("0岁".equals(paiFriendMeetList1.getAge())){
			viewHolder.tv_age.setVisibility(View.GONE);
			viewHolder.line1.setVisibility(View.GONE);
		}else{
			viewHolder.tv_age.setVisibility(View.VISIBLE);
			viewHolder.line1.setVisibility(View.VISIBLE);
			viewHolder.tv_age.setText(paiFriendMeetList1.getAge());

		}

		// The play icon over the avatar is shown only when the avatar type equals 2.
		if(paiFriendMeetList1.getUser_avatar_type() == 2){
			viewHolder.imv_play.setVisibility(View.VISIBLE);
		}else{
			viewHolder.imv_play.setVisibility(View.GONE);
		}
		// A null or empty height hides both the height text and its separator line2.
		if(!TextUtils.isEmpty(paiFriendMeetList1.getHeight())){
			viewHolder.tv_height.setText(paiFriendMeetList1.getHeight() + "");
			viewHolder.tv_height.setVisibility(View.VISIBLE);
			viewHolder.line2.setVisibility(View.VISIBLE);
		}else{
			viewHolder.tv_height.setVisibility(View.GONE);
			viewHolder.line2.setVisibility(View.GONE);
		}

		viewHolder.tv_constellation.setText(paiFriendMeetList1.getConstellation() + "");
		viewHolder.tv_heart_num.setText(paiFriendMeetList1.getLike_times_total());

		return convertView;
	}

	private class ViewHolder {


		ImageView smv_image;
		TextView tv_distance;
		TextView tv_name;
		TextView tv_age;
		TextView tv_height;
		TextView tv_constellation;
		TextView tv_heart_num;
		View line1;
		View line2;
		ImageView imv_play;
	}


}
