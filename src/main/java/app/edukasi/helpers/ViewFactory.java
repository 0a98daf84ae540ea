/*
 * Maps a view key, built by MainActivity as a gk_ or ga_ prefix plus a category key, to the layout
 * resource id of that screen. Each of the 14 categories has one entry per prefix, 28 in all.
 */
package app.edukasi.helpers;

import co.selrivo.gameedukasi.R;

/** The layouts of the learn (gk_) and guess (ga_) screens, by their view key. */
public class ViewFactory {

    /**
     * Matching is exact and case-sensitive: "gk_alpha" returns R.layout.gk_alpha, but "GK_alpha"
     * or a key without its prefix goes to the default. A null key throws NullPointerException from
     * the String switch.
     */
    public int layoutFor(String viewKey) {
        switch (viewKey) {
            case "gk_alpha": return R.layout.gk_alpha;
            case "gk_animal": return R.layout.gk_animal;
            case "gk_body": return R.layout.gk_body;
            case "gk_color": return R.layout.gk_color;
            case "gk_fruit": return R.layout.gk_fruit;
            case "gk_music": return R.layout.gk_music;
            case "gk_number_0_10": return R.layout.gk_number_0_10;
            case "gk_number_11_20": return R.layout.gk_number_11_20;
            case "gk_number_0_20": return R.layout.gk_number_0_20;
            case "gk_profession": return R.layout.gk_profession;
            case "gk_shape": return R.layout.gk_shape;
            case "gk_household": return R.layout.gk_household;
            case "gk_vehicle": return R.layout.gk_vehicle;
            case "gk_vegetable": return R.layout.gk_vegetable;
            case "ga_alpha": return R.layout.ga_alpha;
            case "ga_animal": return R.layout.ga_animal;
            case "ga_body": return R.layout.ga_body;
            case "ga_color": return R.layout.ga_color;
            case "ga_fruit": return R.layout.ga_fruit;
            case "ga_music": return R.layout.ga_music;
            // The three number keys are separate screens: number_0_20 has its own layout rather
            // than joining the 0_10 and 11_20 ones.
            case "ga_number_0_10": return R.layout.ga_number_0_10;
            case "ga_number_11_20": return R.layout.ga_number_11_20;
            case "ga_number_0_20": return R.layout.ga_number_0_20;
            case "ga_profession": return R.layout.ga_profession;
            case "ga_shape": return R.layout.ga_shape;
            case "ga_household": return R.layout.ga_household;
            case "ga_vehicle": return R.layout.ga_vehicle;
            case "ga_vegetable": return R.layout.ga_vegetable;
            // An unknown key fails at once, with the key in the message, instead of returning an
            // id that names no layout.
            default: throw new IllegalArgumentException("Unknown view key: " + viewKey);
        }
    }
}
