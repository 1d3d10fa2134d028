/*
 * Orders SortModel and NBLanguage entries by their sort letter, with "@" first and "#" last.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.util.Comparator;

import obtevo.nblibrary.model.NBLanguage;
import obtevo.nblibrary.model.SortModel;

public class SortComparator implements Comparator {
	public SortComparator() {
	}

	@Override
	public int compare(Object lhs, Object rhs) {
        if((lhs instanceof SortModel) && (rhs instanceof SortModel))
        {
            if(((SortModel)lhs).getSortLetter().equals(((SortModel)rhs).getSortLetter()))
                return 0;
            // Equal letters were handled above; then lhs "@" or rhs "#" sorts lhs first, lhs "#"
            // or rhs "@" sorts it last, and other letters compare as strings.
            if(((SortModel)lhs).getSortLetter().equals("@")  || ((SortModel)rhs).getSortLetter().equals("#"))
            {
                return -1;
            } else
            {
                if(((SortModel)lhs).getSortLetter().equals("#") || ((SortModel)rhs).getSortLetter().equals("@"))
                    return 1;
                return ((SortModel)lhs).getSortLetter().compareTo(((SortModel)rhs).getSortLetter());
            }
        }
        if ((lhs instanceof NBLanguage) && (rhs instanceof NBLanguage)) {
            String lc = ((NBLanguage) lhs).getSortLetter();
            // TextUtils.equals treats two nulls as equal; a null or empty lhs letter then sorts
            // first.
            if (TextUtils.equals(lc, ((NBLanguage) rhs).getSortLetter()))
                return 0;
            if (!TextUtils.isEmpty(lc)) {
                if (!lc.equals("@") && !((NBLanguage) rhs).getSortLetter().equals("#")) {
                    if (!lc.equals("#") && !lc.equals("@"))
                        return lc.compareTo(((NBLanguage) rhs).getSortLetter());
                    return 1;
                } else {
                    return -1;
                }
            }
            return -1;
        }
        // Any other pair of objects, including mixed types, returns -1.
        return -1;
	}

}
