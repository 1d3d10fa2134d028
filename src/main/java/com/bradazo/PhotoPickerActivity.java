package com.bradazo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renbetia.consumeriw.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import velvalia.obfuscated.Album;
import velvalia.obfuscated.DisplayUtils;
import velvalia.obfuscated.FolderListAdapter2;
import velvalia.obfuscated.Photo2;
import velvalia.obfuscated.PhotoAdapter;
import velvalia.obfuscated.SelectionListener2;

/**
 * 照片选择器: folders, a photo grid and the camera. Extras "is_show_camera" and "select_mode" (0
 * picks one photo, 1 several); the chosen paths go back under "picker_result".
 */
public class PhotoPickerActivity extends Activity implements SelectionListener2 {

	private static final int REQUEST_CAMERA = 1;

	GridView gridView;
	TextView folderNameText;
	TextView photoNumText;
	private Button commitButton;
	private View folderLayout;
	private ListView folderListView;

	PhotoAdapter photoAdapter;
	List photoList = new ArrayList();
	ArrayList<String> resultList = new ArrayList<String>();
	Map folders;
	ProgressDialog progressDialog;

	boolean showCamera = false;
	private int selectMode = 0;
	boolean folderListShowing = false;
	private File cameraFile;

	/**
	 * 单选: the tapped photo is the result.
	 */
	final void selectPhoto(Photo2 photo) {
		if (photo != null && selectMode == 0) {
			resultList.add(photo.getPath());
			returnResult();
		}
	}

	final void returnResult() {
		Intent data = new Intent();
		data.putStringArrayListExtra("picker_result", resultList);
		setResult(RESULT_OK, data);
		finish();
	}

	final void openCamera() {
		cameraFile = DisplayUtils.createTempImageFile(this);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	final void showFolderList(List items) {
		if (folderListView.getAdapter() == null) {
			FolderListAdapter2 adapter = new FolderListAdapter2(this, items);
			folderListView.setAdapter(adapter);
			folderListView.setOnItemClickListener(new FolderSelectListener(this, items, adapter));
		}
		folderLayout.setVisibility(View.VISIBLE);
		folderListShowing = true;
	}

	final void hideFolderList() {
		folderLayout.setVisibility(View.GONE);
		folderListShowing = false;
	}

	/**
	 * "所有图片" comes first and is shown at start.
	 */
	final void onFoldersLoaded() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		List items = new ArrayList();
		for (Iterator iterator = folders.values().iterator(); iterator.hasNext();) {
			Album album = (Album) iterator.next();
			if ("\u6240\u6709\u56FE\u7247".equals(album.getName())) {
				album.setChecked(true);
				items.add(0, album);
				photoList.addAll(album.getPhotos());
				folderNameText.setText(album.getName());
			} else {
				items.add(album);
			}
		}
		photoAdapter.notifyDataSetChanged();
		photoNumText.setText(DisplayUtils.getString2(this, R.string.pp_photos_num, photoList.size()));
		folderNameText.setOnClickListener(new ListActionClickListener(this, items));
	}

	@Override
	public void onSelectionChanged() {
		commitButton.setEnabled(!photoAdapter.getSelected().isEmpty());
	}

	private void initViews() {
		findViewById(R.id.btn_back).setOnClickListener(new FinishClickListener(this));
		commitButton = (Button) findViewById(R.id.commit);
		commitButton.setOnClickListener(new ConfirmClickListener(this));
		commitButton.setVisibility(selectMode == 1 ? View.VISIBLE : View.GONE);
		commitButton.setEnabled(false);

		photoAdapter = new PhotoAdapter(this, photoList);
		photoAdapter.setShowCamera(showCamera);
		photoAdapter.setMode(selectMode);
		photoAdapter.setSelectionListener(this);
		gridView = (GridView) findViewById(R.id.photo_gridview);
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		folderNameText = (TextView) findViewById(R.id.floder_name);
		photoNumText = (TextView) findViewById(R.id.photo_num);
		findViewById(R.id.bottom_tab_bar).setOnTouchListener(new TouchBlocker(this));
		folderLayout = findViewById(R.id.floder_layout);
		folderLayout.setOnTouchListener(new DismissTouchListener(this));
		folderListView = (ListView) findViewById(R.id.listview_floder);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
			resultList.add(cameraFile.getAbsolutePath());
			returnResult();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pp_activity_photo_picker);
		showCamera = getIntent().getBooleanExtra("is_show_camera", false);
		selectMode = getIntent().getIntExtra("select_mode", 0);
		initViews();
		new LoadDataTask(this).execute();
	}
}
