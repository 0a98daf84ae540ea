package app.edukasi.helpers;

import android.content.ContentValues;

/** The sounds of a category's item buttons, keyed by the button id. */
public class MediaValuesLoader {

    public ContentValues load(String mediaKey) {
        // a new catalog each time: one instance keeps adding to the same values
        ContentCatalog catalog = new ContentCatalog();

        switch (mediaKey) {
            case "alpha": return catalog.alphabetSounds();
            case "animal": return catalog.animalSounds();
            case "body": return catalog.bodyPartSounds();
            case "color": return catalog.colorSounds();
            case "fruit": return catalog.fruitSounds();
            case "music": return catalog.musicSounds();
            case "number_0_10": return catalog.numberSounds(1);
            case "number_11_20": return catalog.numberSounds(2);
            case "number_0_20": return catalog.numberSounds(3);
            case "profession": return catalog.professionSounds();
            case "shape": return catalog.shapeSounds();
            case "household": return catalog.householdSounds();
            case "vehicle": return catalog.vehicleSounds();
            case "vegetable": return catalog.vegetableSounds();
            default: throw new IllegalArgumentException("Unknown media key: " + mediaKey);
        }
    }
}
