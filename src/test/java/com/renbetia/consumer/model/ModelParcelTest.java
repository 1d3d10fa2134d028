package com.renbetia.consumer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import obtevo.nblibrary.model.Captcha;
import obtevo.nblibrary.model.Category;
import obtevo.nblibrary.model.Commant;
import obtevo.nblibrary.model.CouponInfo;
import obtevo.nblibrary.model.LanguageOfMachineTranslate;
import obtevo.nblibrary.model.Merchant;
import obtevo.nblibrary.model.Message;
import obtevo.nblibrary.model.NBLanguage;
import obtevo.nblibrary.model.Product;
import obtevo.nblibrary.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every Parcelable model, with each of its fields holding its own value, is put in an intent, the
 * intent is written to a parcel and read back as another process would, and the model taken out
 * holds the same values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModelParcelTest {

    private int counter;

    /** Gives every field of the model (and of models it holds) a value of its own. */
    private <T> T fill(T model) throws Exception {
        for (Class<?> c = model.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Class<?> t = f.getType();
                int n = ++counter;
                if (t == String.class) f.set(model, f.getName() + "-" + n);
                else if (t == int.class) f.setInt(model, n);
                else if (t == float.class) f.setFloat(model, n + 0.5f);
                else if (t == boolean.class) f.setBoolean(model, n % 2 == 0);
                else if (List.class.isAssignableFrom(t)) {
                    ArrayList<Object> list = new ArrayList<Object>();
                    if (model instanceof ProductInfo) {
                        list.add(fill(new SimpleCategoryModel()));
                        list.add(fill(new SimpleCategoryModel()));
                    } else {
                        list.add("item-" + n);
                        list.add("item-" + (n + 1));
                    }
                    f.set(model, list);
                } else if (Parcelable.class.isAssignableFrom(t)) {
                    f.set(model, fill(t.newInstance()));
                }
            }
        }
        return model;
    }

    /** Field by field, going into held models and lists of models. */
    private void assertSameValues(Object expected, Object actual) throws Exception {
        assertNotSame(expected, actual);
        for (Class<?> c = expected.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object e = f.get(expected);
                Object a = f.get(actual);
                String where = c.getSimpleName() + "." + f.getName();
                if (e instanceof Parcelable) {
                    assertSameValues(e, a);
                } else if (e instanceof List && !((List) e).isEmpty() && ((List) e).get(0) instanceof Parcelable) {
                    assertEquals(where, ((List) e).size(), ((List) a).size());
                    for (int i = 0; i < ((List) e).size(); i++) {
                        assertSameValues(((List) e).get(i), ((List) a).get(i));
                    }
                } else {
                    assertEquals(where, e, a);
                }
            }
        }
    }

    /** Puts the model in an intent and takes it out of a copy rebuilt from a parcel. */
    private Parcelable throughIntent(Parcelable model) {
        Intent intent = new Intent();
        intent.putExtra("model", model);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(model.getClass().getClassLoader());
        return copy.getParcelableExtra("model");
    }

    private void assertComesBackEqual(Parcelable model) throws Exception {
        Parcelable back = throughIntent(model);
        assertSame(model.getClass(), back.getClass());
        assertSameValues(model, back);
    }

    @Test
    public void libraryModelsComeBackEqualThroughAnIntent() throws Exception {
        Parcelable[] models = { new Category(), new NBLanguage(), new LanguageOfMachineTranslate(),
                new obtevo.nblibrary.model.Banner(), new Captcha(), new Commant(), new CouponInfo(),
                new Merchant(), new Product(), new UserInfo(), new Message() };
        for (Parcelable model : models) {
            assertComesBackEqual(fill(model));
        }
    }

    @Test
    public void appModelsComeBackEqualThroughAnIntent() throws Exception {
        Parcelable[] models = { new BankCard(), new ProductInfo(), new OrderResult(), new PayOrder(),
                new WxPaymentKey(), new AlipayPaymentKey(), new ExpenditureDetail(),
                new MerchantVideoAndAlbum(), new EasemobUserInfo(), new Order(), new NBOrderResult(),
                new CashManageRechargeInfo(), new AccountBaseInfo(), new SimpleCategoryModel() };
        for (Parcelable model : models) {
            assertComesBackEqual(fill(model));
        }
    }

    /** The app package's Banner and SortModel are the library's, rebuilt by this package's creators. */
    @Test
    public void bannerAndSortModelComeBackEqualUnderTheAppPackageName() throws Exception {
        obtevo.nblibrary.model.Banner libraryBanner = fill(new obtevo.nblibrary.model.Banner());
        Parcel parcel = Parcel.obtain();
        libraryBanner.writeToParcel(parcel, 0);
        parcel.writeString("K");
        parcel.setDataPosition(0);
        Banner banner = (Banner) Banner.CREATOR.createFromParcel(parcel);
        SortModel sortModel = (SortModel) SortModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertSameValues(libraryBanner, banner);
        assertComesBackEqual(banner);
        assertEquals("K", sortModel.getSortLetter());
        assertEquals("K", ((SortModel) throughIntent(sortModel)).getSortLetter());
    }

    /** The language list goes to the language screen as a list extra. */
    @Test
    public void languageListComesBackEqualThroughAnIntent() throws Exception {
        ArrayList<NBLanguage> languages = new ArrayList<NBLanguage>();
        languages.add(fill(new NBLanguage()));
        languages.add(fill(new NBLanguage()));
        Intent intent = new Intent().putParcelableArrayListExtra("languages", languages);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(NBLanguage.class.getClassLoader());

        ArrayList<NBLanguage> back = copy.getParcelableArrayListExtra("languages");
        assertEquals(2, back.size());
        assertSameValues(languages.get(0), back.get(0));
        assertSameValues(languages.get(1), back.get(1));
    }
}
