// Stand-in for the ad SDK: serves a plain placeholder ad per placement, with no network.
package org.selvarel;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one shared instance whose load records each placement's layout and reports it as cached or
 * not, and whose show fills the container with that layout inflated, or with a gray "Ad" text when
 * the layout is 0, sending taps to onClicked. Nothing is fetched, so a load with a listener always
 * reports onAdLoaded and never onError.
 */
public class BannerAds {

    private static final String logTag = BannerAds.class.getSimpleName();
    private static BannerAds instance;
    // placement -> layout given when it was loaded (0: none)
    private final Map<String, Integer> loaded = new HashMap<String, Integer>();

    public static synchronized BannerAds getInstance(Context context) {
        if (instance == null) {
            instance = new BannerAds();
        }
        return instance;
    }

    public void load(String placement, BannerAdConfig config) {
        boolean cached = loaded.containsKey(placement);
        if (!cached || config.layout != 0) {
            loaded.put(placement, config.layout);
        }
        Log.d(logTag, "load: " + placement + ", cached = " + cached);
        if (config.listener != null) {
            config.listener.onAdLoaded(placement);
            if (cached) {
                config.listener.onCacheLoaded(placement);
            } else {
                config.listener.onNoCached(placement);
            }
        }
    }

    public void show(String placement, BannerAdConfig config) {
        if (config.container == null) {
            Log.d(logTag, "show: no container for " + placement);
            return;
        }
        int layout = config.layout != 0 ? config.layout : layoutOf(placement);
        final View ad = makeAd(config.container.getContext(), layout, config.container);
        final AdListener listener = config.listener;
        config.container.removeAllViews();
        config.container.addView(ad);
        if (listener != null) {
            ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClicked(ad);
                }
            });
            listener.onAdLoaded(ad);
            listener.onShown(ad);
        }
    }

    int layoutOf(String placement) {
        Integer layout = loaded.get(placement);
        return layout == null ? 0 : layout;
    }

    static View makeAd(Context context, int layout, ViewGroup parent) {
        if (layout != 0) {
            return LayoutInflater.from(context).inflate(layout, parent, false);
        }
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public static class BannerAdConfig {
        private Context context;
        private ViewGroup container;
        private int layout;
        private AdListener listener;

        public static class Builder {
            private final BannerAdConfig config = new BannerAdConfig();

            public Builder context(Context context) {
                config.context = context;
                return this;
            }

            public Builder container(ViewGroup container) {
                config.container = container;
                return this;
            }

            public Builder layout(int layout) {
                config.layout = layout;
                return this;
            }

            public Builder listener(AdListener listener) {
                config.listener = listener;
                return this;
            }

            public BannerAdConfig build() {
                return config;
            }
        }
    }
}
