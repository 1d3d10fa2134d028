/*
 * Backs a two-level contact list. groups holds one title string per header, and children holds, at
 * the same index, a list of EasemobUserInfo entries for that group. Group rows show the title.
 * Child rows show the nickname, or the user name when the nickname is empty, and load the avatar
 * from the file server. The two lists must line up index by index, because getChild and
 * getChildrenCount use the group position to index children.
 */
package com.renbetia.consumer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetia.consumer.model.EasemobUserInfo;
import com.renbetia.consumeriw.R;

import java.util.ArrayList;
import java.util.List;

import velvalia.obfuscated.ApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

public class ContactExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Each entry is a String, cast as such in getGroupView.
	 */
	private List groups = new ArrayList();
	/**
	 * Each entry is itself a List of EasemobUserInfo for one group; a null entry counts as zero
	 * children.
	 */
	private List children = new ArrayList();
	private Context context = null;

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public ContactExpandableAdapter(Context context, List groups,List children) {

		this.context = context;
		// Children are copied only when groups are non-empty, so null or empty groups leave both
		// lists empty.
		if (groups != null && !groups.isEmpty()) {
			this.groups.clear();
			this.groups.addAll(groups);
			if (children != null && !children.isEmpty()) {
				this.children.clear();
				this.children.addAll(children);
			}
		}
		// 图片加载器总要初始化, 之后 updateData 填入的数据也需要它
		imageLoader = ImageLoader.getInstance();
		// Initialised even when no data was given, because rows filled later through updateData
		// load avatars with it.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true).displayer(new SimpleBitmapDisplayer()).build();
	}
	
	/**
	 * Null or empty groups leave all data as it was and cause no redraw. Null or empty children
	 * keep the old child lists beside the new groups.
	 */
	public void updateData(List groups, List children) {
		
		if (groups != null && !groups.isEmpty()) {
			this.groups.clear();
			this.groups.addAll(groups);
			if (children != null && !children.isEmpty()) {
				this.children.clear();
				this.children.addAll(children);
			}
			
			
			notifyDataSetChanged();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Casts the group's entry to List, so it needs a non-null list at groupPosition.
		return ((List)children.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup view) {

		ContactHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_list_view_contactor, null);
			holder = new ContactHolder(this);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.mTextViewContactorName);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.mImgViewHead);
			convertView.setTag(holder);
		} else {
			holder = (ContactHolder) convertView.getTag();
		}
		EasemobUserInfo info = (EasemobUserInfo) getChild(groupPosition, childPosition);
		if(info != null){
			// Falls back to the user name when the nickname is null or "". For example, nickname
			// "" and user name "u1" show "u1".
			holder.nameText.setText(TextUtils.isEmpty(info.getNickName()) ? info.getUserName() : info.getNickName());
			// The avatar path is appended to the file server base URL.
			imageLoader.displayImage(ApiClient.getFileBaseUrl() + info.getAvatar(), holder.avatar,
					displayOptions);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// Returns 0 when children is empty or the group's entry is null. For example, groups
		// ["A","B"] with children [[x,y], null] give 2 and 0.
		if(children != null && children.size() > 0){
			if(children.get(groupPosition) != null){
					return ((List)children.get(groupPosition)).size();
			}
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.item_expand_listview_group, null);
			holder = new GroupHolder(this);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.mTextViewGroup);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}

		holder.titleText.setText((String) getGroup(groupPosition));
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// false tells the list view not to rely on these position-based ids across data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
