/*
 * Handles the home screen data request. A failure, a null result or any missing section shows a
 * load-failure view over the home list. A full result fills the banner pager, the translation and
 * interpretation category adapters and the home list. The result is expected as a HashMap of
 * ArrayLists keyed by section name. The pull-to-refresh spinner is stopped in every outcome.
 */
package com.renbetia.consumer.fragment;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONObject;

import velvalia.obfuscated.RequestCallbackAdapter;
import velvalia.obfuscated.UiUtil;

class NBHomeFragmentCallback extends RequestCallbackAdapter
{
	final NBHomeFragment fragment;

	NBHomeFragmentCallback(NBHomeFragment homeFragment)
	{
		super();
		fragment = homeFragment;
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onFailure(int statusCode, Header headers[], Throwable throwable, JSONObject errorResponse)
	{
		super.onFailure(statusCode, headers, throwable, errorResponse);
		// A network failure passes code 203, while every empty-data path in onHomeData passes 201.
		// The fragment itself is the last argument in both cases.
		UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 203,fragment);
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onSuccess(Object result)
	{
		onHomeData((HashMap)result);
	}

	public void onHomeData(HashMap map)
	{
		super.onSuccess(map);
		fragment.refreshLayout.setRefreshing(false);
		if (map == null)
		{
			UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
		} else
		{
			// Sections are checked in a fixed order: banners, translation kinds, interpretation
			// kinds, recommended products, then recommended merchants. Each must be present and
			// non-empty. The first one that fails ends in the 201 failure view, but sections
			// already checked have by then been pushed to their adapters. For example, with
			// banners and translation kinds present but no interpretation kinds, the pager and
			// translator categories are updated and the failure view is still shown.
			ArrayList banners = (ArrayList)map.get("banners");
			if (banners != null && !banners.isEmpty())
			{
				fragment.bannerAdapter.setItems(banners);
				fragment.bannerPager.setAdapter(fragment.bannerAdapter);
				fragment.bannerIndicator.setItemCount(fragment.bannerAdapter.getCount());
				ArrayList translationKinds = (ArrayList)map.get("translation_kinds");
				if (translationKinds != null && !translationKinds.isEmpty())
				{
					fragment.translatorAdapter.setCategories(translationKinds);
					ArrayList interpretationKinds = (ArrayList)map.get("interpretation_kinds");
					if (interpretationKinds != null && !interpretationKinds.isEmpty())
					{
						fragment.interpretAdapter.setCategories(interpretationKinds);
						ArrayList homeItems = new ArrayList();
						ArrayList recommendedProds = (ArrayList)map.get("recommended_prods");
						if (recommendedProds != null && !recommendedProds.isEmpty())
						{
							// The home list holds products first, then merchants, and the adapter
							// is given the product count. For example, 3 products and 2 merchants
							// give 5 items with a count of 3.
							homeItems.addAll(recommendedProds);
							ArrayList recommendedMerchants = (ArrayList)map.get("recommended_merchants");
							if (recommendedMerchants != null && !recommendedMerchants.isEmpty())
							{
								homeItems.addAll(recommendedMerchants);
								if (recommendedProds != null)
									fragment.homeAdapter.setProductCount(recommendedProds.size());
								fragment.homeAdapter.setItems(homeItems);
								UiUtil.showContent((ViewGroup)fragment.getView(), fragment.homeListView);
							} else
							{
								UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
							}
						} else
						{
							UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
						}
					} else
					{
						UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
					}
				} else
				{
					UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
				}
			} else
			{
				UiUtil.showLoadFailure((ViewGroup)fragment.getView(), fragment.homeListView, 201, fragment);
			}
		}
	}
}
