// Ads SDK stand-in: its flags. Only tests set failLoads, which fails every load.
package adsinit;

import com.google.android.gms.internal.ads.ae;

import java.util.HashMap;
import java.util.Map;

public final class AdsConfig {

    public static final AdsConfig INSTANCE = new AdsConfig();
    public final Map<ae, Object> flags = new HashMap<>();
    public boolean failLoads;
}
