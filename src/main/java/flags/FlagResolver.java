package flags;

import tormebex.formula1calendar.R;

/**
 * The flag of a country, by the country ids of the data (see assets/formula1calendar.sql).
 */
public final class FlagResolver {
    private static final int[] FLAGS = {R.drawable.flag_au, R.drawable.flag_cn, R.drawable.flag_jp,
            R.drawable.flag_mc, R.drawable.flag_gb, R.drawable.flag_it, R.drawable.flag_ae, R.drawable.flag_nl,
            R.drawable.flag_es, R.drawable.flag_at, R.drawable.flag_fr};

    public static int getFlagResource(int countryId) {
        return countryId >= 1 && countryId <= FLAGS.length ? FLAGS[countryId - 1] : R.drawable.flag_unknown;
    }
}
