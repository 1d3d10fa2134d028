/*
 * Handles a tap on a promoted item. Each path builds a ClickEvent tagged with its own event type
 * and mode, then starts a download, opens a URL in a browser, or opens another app. handleClick
 * picks the path from a check on promoter.u and from the promoter's click type. It works on a
 * clone of the passed entity.
 */
package velvalia.obfuscated;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alimama.mobile.csdk.umupdate.models.MMEntity;
import com.alimama.mobile.csdk.umupdate.models.Promoter;

public class PromoterClickHandler {

    /**
     * Event type 7 and mode 3; the event goes to UpdateDownloader along with the promoter instead
     * of being sent here.
     */
    private static void openPromoterInternal(MMEntity mmEntity, Promoter promoter, int actionType) {
        ClickEvent clickEvent = new ClickEvent(mmEntity).setEventType(7).setActionType(actionType).setMode(3).setPromoters(new Promoter[]{promoter});
        UpdateDownloader updateDownloader = new UpdateDownloader(promoter, clickEvent);
        updateDownloader.startDownload();
    }

    public static void handleClick(Promoter promoter, MMEntity mmEntity, boolean tryDownload, int actionType) {
        MMEntity innerEntity = null;
        try {
            // If cloning fails, innerEntity stays null and that null is passed to whichever
            // handler runs below.
            innerEntity = (MMEntity) mmEntity.clone();
        } catch (CloneNotSupportedException e) {
            // ignore
        }
        // When the check on promoter.u passes, the click type is not consulted at all.
        if (com.alimama.mobile.a.a().b().a(promoter.u)) {
            openAppOrStore(innerEntity, promoter, actionType);
        } else {
            // Example: h = 0 with tryDownload true becomes 1 and downloads; h = 3 opens the
            // browser; h = 5 only shows a toast.
            int clickType = promoter.h;
            if (tryDownload && clickType == 0) {
                // 点击类型为0的时候以点击类型1为准处理.
                clickType = 1;
            }
            switch (clickType) {
                case 0:
                case 1:
                    // 普通下载
                    openPromoterInternal(innerEntity, promoter, actionType);
                    break;
                case 2:
                case 3:
                case 4:
                    // 浏览器打开.
                    openBrowser(innerEntity, promoter, actionType);
                    break;
                default:
                    Toast.makeText(com.alimama.mobile.a.a().c(), "不支持该点击.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    private static void openBrowser(MMEntity mmEntity, Promoter promoter, int actionType) {
        ClickEvent clickEvent = new ClickEvent(mmEntity)
                .setEventType(2)
                .setActionType(actionType).setMode(3)
                .setPromoters(new Promoter[]{promoter});
        // The event is sent before the launch, so it is recorded even when no browser is found.
        clickEvent.build().send();
        try {
            Uri uri = Uri.parse(promoter.q);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            com.alimama.mobile.a.a().c().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ClickLogger.logError(SdkConfig.packageName, e.toString());
            Toast.makeText(com.alimama.mobile.a.a().c(), "无法找到浏览器.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Event type 5 and mode 0; a non-empty promoter.s takes priority over launching by promoter.u.
     */
    private static void openAppOrStore(MMEntity mmEntity, Promoter promoter, int actionType) {
        ClickEvent clickEvent = new ClickEvent(mmEntity)
                .setEventType(5).setActionType(actionType).setMode(0)
                .setPromoters(new Promoter[]{promoter});
        clickEvent.build().send();
        if (!TextUtils.isEmpty(promoter.s)) {
            // 打开deeplink
            PromoterLauncher.openDeepLink(com.alimama.mobile.a.a().c(), promoter.s);
        } else {
            // 打开到另外一个app
            PromoterLauncher.launchApp(com.alimama.mobile.a.a().c(), promoter.u);
        }
    }
}
