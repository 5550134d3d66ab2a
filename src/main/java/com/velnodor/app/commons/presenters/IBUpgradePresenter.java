/*
 * Loads the tag and category lists for the current locale from remote spreadsheets and refetches
 * them only when a per-locale version number changes. The flow runs from checkForUpgrade, which
 * shows the cached lists and resolves the locale (through LocaleFetcher and localeUpdated when no
 * two-letter locale is stored), to requestVersionCheck, then checkUpgradeVersion, then
 * requestGSheetData, which replaces the cache and shows the new lists. The two boolean flags are
 * read and written from several background threads: one limits the check to a single start, the
 * other stops the cached lists being shown again once shown. The promotion, app-upgrade and key
 * requests are separate fetches, each from its own sheet.
 */
package com.velnodor.app.commons.presenters;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.data.store.DataStore;
import com.app.data.config.AppConfig;
import com.app.data.internal.FBKey;
import com.app.data.internal.MyCategory;
import com.app.data.internal.MyPromo;
import com.app.data.internal.MyTags;
import com.app.data.internal.MyUpgrade;
import com.app.data.internal.SignInType;
import com.app.data.model.AdType;
import com.app.data.models.GSheet;
import com.app.data.models.Row;
import com.app.data.network.RequestQueueManager;
import com.app.data.sheets.DebugLog;
import com.app.data.sheets.SheetParser;
import com.velnodor.app.commons.callbacks.TagsCategoriesView;
import com.velnodor.app.commons.dialogs.PromoDialogManager;
import com.velnodor.app.commons.dialogs.UpgradeDialogManager;
import com.velnodor.app.commons.entity.LocaleInfo;
import com.velnodor.app.commons.entity.LocaleListener;
import com.velnodor.app.commons.utils.AppUtils;
import com.velnodor.app.commons.utils.LocaleFetcher;

import torvetor.ytengine.models.YTPlaylistResponse;

import java.util.ArrayList;

public class IBUpgradePresenter implements LocaleListener {

	/**
	 * Set by the first checkForUpgrade call and never reset here, so every later call does
	 * nothing.
	 */
	boolean isCheckDone = false;
	/**
	 * Set by whichever of checkForUpgrade, localeUpdated or checkUpgradeVersion first posts the
	 * cached lists to the view.
	 */
	boolean isUpdateCachedResultDone = false;
	TagsCategoriesView upgradeView;

	private void postOnMainThreadHandler(final YTPlaylistResponse ytPlaylistResponse) {
	}

	/**
	 * Scans the version sheet for the locale's row: column 0 is the locale, 1 the data sheet key
	 * or URL, 2 the version, 3 the ad type. For example, with rows (Default, keyA, 3, x) and (US,
	 * "", 5, y) and locale "us", urlKey stays keyA and version becomes 5.
	 */
	final void checkUpgradeVersion(final GSheet sheet, final String locale) {
		DebugLog.log("checkUpgradeVersion::gSheet - " + sheet.toString());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String urlKey = null;
				AdType adType = AdType.NONE;
				int version = 0;
				SignInType signInType = SignInType.NO;
				try {
					int sectionIndex = SheetParser.findSectionStart(sheet);
					for (int i = sectionIndex; i < sheet.getTable().getRows().size(); i++) {
						Row item = sheet.getTable().getRows().get(i);
						// The first scanned row supplies the fallback key, used when the locale's
						// row has no usable key of its own.
						if (urlKey == null) {
							urlKey = SheetParser.cellValue(item.getC().get(1));
						}
						if (SheetParser.cellValue(item.getC().get(0))
								.equalsIgnoreCase(locale)) {
							String url = SheetParser.cellValue(item.getC().get(1));
							// An empty or one-character cell keeps the fallback key.
							if (url.length() > 1) {
								urlKey = url;
							}
							try {
								String ver = SheetParser.cellValueOrZero(item.getC().get(2));
								// The value is parsed as a float and truncated, so "2.7" gives 2;
								// text that cannot be parsed gives 0.
								version = (int) Float.parseFloat(ver);
							} catch (Exception e) {
								version = 0;
							}
							adType = AdType.fromString(SheetParser.cellValue(item.getC().get(3)));
							break;
						}
					}
				} catch (Exception e) {
					DebugLog.log("checkUpgradeVersion::Exception - " + e.toString());
				}

				int lastVersion = com.velnodor.app.commons.utils.AppConfig.getVersion(locale);
				DebugLog.log("checkUpgradeVersion::cachedVersion - " + lastVersion + " version - " + version + " adType - " + adType.getValue()
						+ " urlKey - " + urlKey);
				// Data is refetched only when the sheet's version differs from the cached one for
				// this locale. If the sheet and the cache both give 0, nothing is fetched.
				if (urlKey != null
						&& version != lastVersion) {
					// A bare key is turned into a query URL; a value already containing "https:"
					// is used as it is.
					if (!urlKey.contains("https:")) {
						urlKey = "https://spreadsheets.google.com/tq?key=" + urlKey;
					}
					requestGSheetData(urlKey, locale, version, adType);
				} else if (isUpdateCachedResultDone == false) {
					isUpdateCachedResultDone = true;
					final ArrayList<MyTags> tabList = com.velnodor.app.commons.utils.AppConfig.getTags();
					final ArrayList<MyCategory> categoryList = com.velnodor.app.commons.utils.AppConfig.getCategories();
					// The lists are read on this worker thread, but the view is only called on the
					// main looper.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							upgradeView.showTagsAndCategories(tabList, categoryList);
						}
					});
				}
			}
		}).start();
	}


	/**
	 * A NameNotFoundException from the package lookup is the only outcome treated as not
	 * installed.
	 */
	final boolean isAppInstalled(String packageName) {
		PackageManager pm = AppUtils.getContext().getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * The worker thread only builds and enqueues the request; the listener runs later, when the
	 * queue delivers the response.
	 */
	final void requestGSheetData(final String urlKey, final String locale, final int version, final AdType adType) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				DebugLog.log("GLOBAL::requestGSheetData::url - " + urlKey);
				StringRequest stringRequest = new StringRequest(Request.Method.GET, urlKey,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								DebugLog.log("GLOBAL::onResponse::response - " + response);
								GSheet gSheet = SheetParser.parseSheet(response);
								if (gSheet != null) {
									ArrayList<MyTags> myTagsList = SheetParser.parsePlaylist(gSheet, locale);
									ArrayList<MyCategory> myCategoryList = SheetParser.parseCategories(gSheet, locale);
									// The cache is replaced only when both lists are non-empty.
									// Otherwise the old cache and stored version stay, so a later
									// check sees a version mismatch and fetches again.
									if (myTagsList.size() > 0
											&& myCategoryList.size() > 0) {
										// The old cache is cleared before the new version, sheet
										// and ad type are stored.
										com.velnodor.app.commons.utils.AppConfig.clearCachedData();
										com.velnodor.app.commons.utils.AppConfig.setVersion(version, locale);
										com.velnodor.app.commons.utils.AppConfig.setSheet(gSheet);
										com.velnodor.app.commons.utils.AppConfig.setAdType(adType.getValue());
										upgradeView.showFilteredTagsAndCategories(myTagsList, myCategoryList);
									}
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DebugLog.log("GLOBAL::onErrorResponse::error - " + error.toString());
					}
				});
				RequestQueueManager.getInstance().getRequestQueue().add(stringRequest);
			}
		}).start();
	}


	/**
	 * Fetches the version sheet whose id comes from the data-layer config, then hands the parsed
	 * sheet to checkUpgradeVersion. A response that does not parse ends the chain.
	 */
	final void requestVersionCheck(final String locale) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String url = "https://spreadsheets.google.com/tq?key=" + AppConfig.getInstance().getVersionGSheetId();
				DebugLog.log("GLOBAL::requestVersionCheck::url - " + url);
				StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
						new Response.Listener<String>() {
							@Override
							public void onResponse(String response) {
								DebugLog.log("GLOBAL::requestVersionCheck::response - " + response);
								GSheet gSheet = SheetParser.parseSheet(response);
								if (gSheet != null) {
									checkUpgradeVersion(gSheet, locale);
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						DebugLog.log("GLOBAL::requestVersionCheck::error - " + error.toString());
					}
				});
				RequestQueueManager.getInstance().getRequestQueue().add(stringRequest);
			}
		}).start();
	}

	public IBUpgradePresenter(TagsCategoriesView upgradeView) {
		this.upgradeView = upgradeView;
	}

	/**
	 * Runs once per presenter: it shows the cached lists first, so the view has content before any
	 * network result arrives.
	 */
	public void checkForUpgrade() {
		if (isCheckDone == false) {
			isCheckDone = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (isUpdateCachedResultDone == false) {
						isUpdateCachedResultDone = true;
						final ArrayList<MyTags> tabList = com.velnodor.app.commons.utils.AppConfig.getTags();
						final ArrayList<MyCategory> categoryList = com.velnodor.app.commons.utils.AppConfig.getCategories();
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								upgradeView.showTagsAndCategories(tabList, categoryList);
							}
						});
					}

					String locale = com.velnodor.app.commons.utils.AppConfig.getLocale(false);
					// A stored locale of any length other than two counts as unknown. The view is
					// cleared and LocaleFetcher is asked to report back through localeUpdated.
					if (locale.length() != 2) {
						upgradeView.clearTagsAndCategories();
						LocaleFetcher.fetchLocale(IBUpgradePresenter.this);
					} else {
						requestVersionCheck(locale);
					}
				}
			}).start();
		}
	}

	public boolean isCheckDone() {
		return isCheckDone;
	}

	@Override
	public void localeUpdated(final LocaleInfo info) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String locale = "Default";
				if (info != null
						&& !AppUtils.isEmpty(info.getCountryCode())) {
					locale = info.getCountryCode();
					com.velnodor.app.commons.utils.AppConfig.setLocale(locale);
					DebugLog.log("Locale : " + locale);
				}
				// The version check is started before the cached lists are posted, and each runs
				// on its own thread.
				requestVersionCheck(locale);
				if (isUpdateCachedResultDone == false) {
					isUpdateCachedResultDone = true;
					final ArrayList<MyTags> tabList = com.velnodor.app.commons.utils.AppConfig.getTags();
					final ArrayList<MyCategory> categoryList = com.velnodor.app.commons.utils.AppConfig.getCategories();
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							upgradeView.showTagsAndCategories(tabList, categoryList);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Registers this presenter with the locale notifier; onStop removes it, so the two calls
	 * should be paired.
	 */
	public void onStart() {
		DataStore.getInstance().getLocaleNotifier().addListener(this);
	}

	public void onStop() {
		DataStore.getInstance().getLocaleNotifier().removeListener(this);
	}

	/**
	 * The parsing and install checks run on a new thread after the response arrives, not on the
	 * thread that delivers it.
	 */
	public void requestAppPromotion() {
		String url = "https://spreadsheets.google.com/tq?key=" + AppConfig.getInstance().getAppPromotionGSheetId();
		DebugLog.log("GLOBAL::requestAppPromotion::url - " + url);

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						DebugLog.log("GLOBAL::requestAppPromotion::response - " + response);
						new Thread(new Runnable() {
							@Override
							public void run() {
								GSheet gSheet = SheetParser.parseSheet(response);
								if (gSheet != null) {
									ArrayList<MyPromo> promos = SheetParser.parsePromos(gSheet);
									// After a removal, i is stepped back because the next promo
									// shifts into slot i. For example, with [A installed, B], A is
									// removed at 0, i becomes -1 and then 0, and B is checked.
									for (int i = 0; i < promos.size(); i++) {
										MyPromo promo = promos.get(i);
										if (promo == null
												|| isAppInstalled(promo.getPackageName())) {
											promos.remove(i);
											i--;
										}
									}
									// The filtered list, which may be empty, is handed over whole.
									PromoDialogManager.getInstance().setPromos(promos);
								}
							}
						}).start();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DebugLog.log("GLOBAL::requestAppPromotion::error - " + error.toString());
			}
		});
		RequestQueueManager.getInstance().getRequestQueue().add(stringRequest);
	}

	/**
	 * Fetches the upgrade sheet and passes this app's own versionCode to parseUpgrades. The next
	 * upgrade dialog is posted to the main looper only when UpgradeDialogManager reports that one
	 * should show.
	 */
	public void requestAppUpgrade() {
		String url = "https://spreadsheets.google.com/tq?key=" + AppConfig.getInstance().getAppUpgradeGSheetId();
		DebugLog.log("GLOBAL::requestAppUpgrade::url - " + url);

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						DebugLog.log("GLOBAL::requestAppUpgrade::response - " + response);
						new Thread(new Runnable() {
							@Override
							public void run() {
								GSheet gSheet = SheetParser.parseSheet(response);
								if (gSheet != null) {
									try {
										PackageInfo packageInfo = AppUtils.getContext().getPackageManager().getPackageInfo(AppUtils.getContext().getPackageName(), 0);
										ArrayList<MyUpgrade> upgrades = SheetParser.parseUpgrades(gSheet, packageInfo.versionCode);
										//Show dialog
										UpgradeDialogManager.getInstance().setUpgrades(upgrades);
										if (UpgradeDialogManager.getInstance().shouldShowUpgrade()) {
											new Handler(Looper.getMainLooper()).post(new Runnable() {
												@Override
												public void run() {
													UpgradeDialogManager.getInstance().showNextUpgrade();
												}
											});
										}
									} catch (Exception e) {
									}
								}
							}
						}).start();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DebugLog.log("GLOBAL::requestAppUpgrade::error - " + error.toString());
			}
		});
		RequestQueueManager.getInstance().getRequestQueue().add(stringRequest);
	}

	/**
	 * Fetches the key sheet. When the sheet parses but holds no key, the stored key is set to
	 * null; a network error or a response that does not parse leaves the stored key as it was.
	 */
	public void requestFBKey() {
		String url = "https://spreadsheets.google.com/tq?key=" + AppConfig.getInstance().getFBKey();
		DebugLog.log("GLOBAL::requestFBKey::url - " + url);

		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(final String response) {
						DebugLog.log("GLOBAL::requestFBKey::response - " + response);
						new Thread(new Runnable() {
							@Override
							public void run() {
								GSheet gSheet = SheetParser.parseSheet(response);
								if (gSheet != null) {
									FBKey fbKey = SheetParser.parseFbKey(gSheet);
									if (fbKey != null) {
										DebugLog.log("GLOBAL::requestFBKey::Success - " + fbKey.getKey());
										com.velnodor.app.commons.utils.AppConfig.setFbKey(fbKey);
									} else {
										com.velnodor.app.commons.utils.AppConfig.setFbKey((FBKey) null);
									}
								}
							}
						}).start();
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				DebugLog.log("GLOBAL::requestFBKey::error - " + error.toString());
			}
		});
		RequestQueueManager.getInstance().getRequestQueue().add(stringRequest);
	}
}
