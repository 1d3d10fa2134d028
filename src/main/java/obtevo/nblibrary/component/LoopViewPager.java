package obtevo.nblibrary.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * ViewPager that wraps around: with more than one page, a copy of the last page sits before the
 * first and a copy of the first after the last, and landing on a copy jumps to the real page.
 * Positions given to setCurrentItem, getCurrentItem and the page change listener are real ones.
 * With boundary caching on, the four pages around the jump points are kept instead of destroyed.
 */
public class LoopViewPager extends ViewPager {
    private boolean boundaryCaching;
    private LoopAdapter loopAdapter;
    private OnPageChangeListener outerListener;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPageChangeListener(new OnPageChangeListener() {
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (outerListener != null && loopAdapter != null) {
                    outerListener.onPageScrolled(loopAdapter.toReal(position), offset, offsetPixels);
                }
            }

            public void onPageSelected(int position) {
                if (outerListener != null && loopAdapter != null) {
                    outerListener.onPageSelected(loopAdapter.toReal(position));
                }
            }

            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE && loopAdapter != null && loopAdapter.looping()) {
                    int position = LoopViewPager.super.getCurrentItem();
                    if (position == 0 || position == loopAdapter.getCount() - 1) {
                        LoopViewPager.super.setCurrentItem(loopAdapter.toReal(position) + 1, false);
                    }
                }
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setBoundaryCaching(boolean enabled) {
        boundaryCaching = enabled;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        outerListener = listener;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loopAdapter != null && loopAdapter.looping() ? item + 1 : item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public int getCurrentItem() {
        return loopAdapter == null ? super.getCurrentItem() : loopAdapter.toReal(super.getCurrentItem());
    }

    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;
        private final SparseArray<Object> cache = new SparseArray<Object>();
        private boolean changing;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Kept pages show old data: they are destroyed and none are kept while the
                    // pager rebuilds its pages.
                    for (int i = 0; i < cache.size(); i++) {
                        LoopAdapter.this.real.destroyItem(LoopViewPager.this, 0, cache.valueAt(i));
                    }
                    cache.clear();
                    changing = true;
                    notifyDataSetChanged();
                    changing = false;
                }
            });
        }

        boolean looping() {
            return real.getCount() > 1;
        }

        int toReal(int position) {
            int count = real.getCount();
            if (!looping()) {
                return position;
            }
            return (position - 1 + count) % count;
        }

        private boolean isBoundary(int position) {
            int count = getCount();
            return boundaryCaching && !changing && looping() && (position <= 1 || position >= count - 2);
        }

        @Override
        public int getCount() {
            return looping() ? real.getCount() + 2 : real.getCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object cached = cache.get(position);
            if (cached != null) {
                cache.remove(position);
                return cached;
            }
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (isBoundary(position)) {
                cache.put(position, object);
            } else {
                real.destroyItem(container, toReal(position), object);
            }
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
