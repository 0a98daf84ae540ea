/*
 * Maps on-screen button view ids to raw audio resource ids, one method per lesson topic, so a
 * screen can find which sound belongs to the button that was tapped. Every method writes into the
 * same ContentValues field and returns that field, so one instance collects every topic it has
 * been asked for. Keys are view ids turned into decimal strings by idKey, and values are Integer
 * raw resource ids. A caller reads a sound with the same conversion, e.g.
 * getAsInteger(idKey(view.getId())), which gives null for a button with no entry.
 */
package app.edukasi.helpers;

import android.content.ContentValues;

import co.selrivo.gameedukasi.R;

public class ContentCatalog {

    /**
     * Shared by all topic methods and never cleared. Calling alphabetSounds and then animalSounds
     * on one instance returns a map holding both sets, and a later put under an existing key
     * replaces the earlier sound. A screen that wants a single topic should use a fresh instance.
     */
    private ContentValues values;

    /**
     * Starts empty; nothing is loaded until a topic method is called.
     */
    public ContentCatalog() {
        values = new ContentValues();
    }

    /**
     * Adds 26 letter-button entries, A through Z, each pointing at its own letter sound.
     */
    public ContentValues alphabetSounds() {
        values.put(idKey(R.id.btnA), R.raw.al_a);
        values.put(idKey(R.id.btnB), R.raw.al_b);
        values.put(idKey(R.id.btnC), R.raw.al_c);
        values.put(idKey(R.id.btnD), R.raw.al_d);
        values.put(idKey(R.id.btnE), R.raw.al_e);
        values.put(idKey(R.id.btnF), R.raw.al_f);
        values.put(idKey(R.id.btnG), R.raw.al_g);
        values.put(idKey(R.id.btnH), R.raw.al_h);
        values.put(idKey(R.id.btnI), R.raw.al_i);
        values.put(idKey(R.id.btnJ), R.raw.al_j);
        values.put(idKey(R.id.btnK), R.raw.al_k);
        values.put(idKey(R.id.btnL), R.raw.al_l);
        values.put(idKey(R.id.btnM), R.raw.al_m);
        values.put(idKey(R.id.btnN), R.raw.al_n);
        values.put(idKey(R.id.btnO), R.raw.al_o);
        values.put(idKey(R.id.btnP), R.raw.al_p);
        values.put(idKey(R.id.btnQ), R.raw.al_q);
        values.put(idKey(R.id.btnR), R.raw.al_r);
        values.put(idKey(R.id.btnS), R.raw.al_s);
        values.put(idKey(R.id.btnT), R.raw.al_t);
        values.put(idKey(R.id.btnU), R.raw.al_u);
        values.put(idKey(R.id.btnV), R.raw.al_v);
        values.put(idKey(R.id.btnW), R.raw.al_w);
        values.put(idKey(R.id.btnX), R.raw.al_x);
        values.put(idKey(R.id.btnY), R.raw.al_y);
        values.put(idKey(R.id.btnZ), R.raw.al_z);

        // Returns the field itself, so changes a caller makes to the result also change this
        // catalog and what later calls return.
        return values;
    }

    /**
     * Adds 23 animal-button puts in two blocks and returns the shared map.
     */
    public ContentValues animalSounds() {
        values.put(idKey(R.id.b_snake), R.raw.an_snake);
        values.put(idKey(R.id.b_lion), R.raw.an_lion);
        values.put(idKey(R.id.b_horse), R.raw.an_horse);
        values.put(idKey(R.id.b_cat), R.raw.an_cat);
        values.put(idKey(R.id.b_dog), R.raw.an_dog);
        values.put(idKey(R.id.b_chicken), R.raw.an_chicken);
        values.put(idKey(R.id.b_cow), R.raw.an_cow);
        values.put(idKey(R.id.b_bird), R.raw.an_bird);
        values.put(idKey(R.id.b_duck), R.raw.an_duck);
        values.put(idKey(R.id.b_elephant), R.raw.an_elephant);

        values.put(idKey(R.id.b_frog), R.raw.an_frog);
        values.put(idKey(R.id.b_goat), R.raw.an_goat);
        values.put(idKey(R.id.b_fish), R.raw.an_fish);
        values.put(idKey(R.id.b_rabbit), R.raw.an_rabbit);
        values.put(idKey(R.id.b_cicak), R.raw.an_cicak);
        values.put(idKey(R.id.b_zebra), R.raw.an_zebra);
        values.put(idKey(R.id.b_camel), R.raw.an_camel);
        values.put(idKey(R.id.b_butterfly), R.raw.an_butterfly);
        values.put(idKey(R.id.b_monkey), R.raw.an_monkey);
        values.put(idKey(R.id.b_mouse), R.raw.an_mouse);
        values.put(idKey(R.id.b_tiger), R.raw.an_tiger);
        values.put(idKey(R.id.b_jerapah), R.raw.an_jerapah);
        values.put(idKey(R.id.b_bear), R.raw.an_bear);

        return values;
    }

    /**
     * Adds nine body-part entries; each key and sound is written out by resource name, so renaming
     * a resource means editing the matching line here.
     */
    public ContentValues bodyPartSounds() {
        values.put(idKey(R.id.btn_ear), R.raw.bo_ear);
        values.put(idKey(R.id.btn_eye), R.raw.bo_eye);
        values.put(idKey(R.id.btn_foot), R.raw.bo_foot);
        values.put(idKey(R.id.btn_footfing), R.raw.bo_footfing);
        values.put(idKey(R.id.btn_hair), R.raw.bo_hair);
        values.put(idKey(R.id.btn_hand), R.raw.bo_hand);
        values.put(idKey(R.id.btn_handfing), R.raw.bo_handfing);
        values.put(idKey(R.id.btn_mouth), R.raw.bo_mouth);
        values.put(idKey(R.id.btn_nouse), R.raw.bo_nouse);

        return values;
    }

    /**
     * Adds twelve colour entries. The sound names are shortened and do not always follow the
     * button name, e.g. b_abu maps to c_gra, so each pairing has to be checked line by line.
     */
    public ContentValues colorSounds() {
        values.put(idKey(R.id.b_red), R.raw.c_red);
        values.put(idKey(R.id.b_yell), R.raw.c_yel);
        values.put(idKey(R.id.b_green), R.raw.c_gre);
        values.put(idKey(R.id.b_blue), R.raw.c_blu);
        values.put(idKey(R.id.b_orange), R.raw.c_ora);
        values.put(idKey(R.id.b_purple), R.raw.c_pur);
        values.put(idKey(R.id.b_brown), R.raw.c_bro);
        values.put(idKey(R.id.b_black), R.raw.c_blk);
        values.put(idKey(R.id.b_white), R.raw.c_whi);
        values.put(idKey(R.id.b_pink), R.raw.c_pin);
        values.put(idKey(R.id.b_cyan), R.raw.c_cya);
        values.put(idKey(R.id.b_abu), R.raw.c_gra);

        return values;
    }

    /**
     * Adds twenty fruit entries. R.id.b_orange is also a key in colorSounds, so on one instance
     * the later call wins. After colorSounds then fruitSounds that key points to f_orange_s, and
     * in the reverse order it points to c_ora.
     */
    public ContentValues fruitSounds() {
        values.put(idKey(R.id.b_apple), R.raw.f_apple_s);
        values.put(idKey(R.id.b_grape), R.raw.f_grape_s);
        values.put(idKey(R.id.b_straw), R.raw.f_straw_s);
        values.put(idKey(R.id.b_belim), R.raw.f_belim_s);
        values.put(idKey(R.id.b_watermelon), R.raw.f_waterm_s);
        values.put(idKey(R.id.b_banana), R.raw.f_banana_s);
        values.put(idKey(R.id.b_melon), R.raw.f_melon_s);
        values.put(idKey(R.id.b_delim), R.raw.f_delima_s);
        values.put(idKey(R.id.b_orange), R.raw.f_orange_s);
        values.put(idKey(R.id.b_avocado), R.raw.f_avocad_s);
        values.put(idKey(R.id.b_lemon), R.raw.f_lemon_s);
        values.put(idKey(R.id.b_duku), R.raw.f_duku_s);
        values.put(idKey(R.id.b_cherry), R.raw.f_cherry_s);
        values.put(idKey(R.id.b_durian), R.raw.f_durian_s);
        values.put(idKey(R.id.b_pineaple), R.raw.f_pineap_s);
        values.put(idKey(R.id.b_jambuair), R.raw.f_jambu_s);
        values.put(idKey(R.id.b_kiwi), R.raw.f_kiwi_s);
        values.put(idKey(R.id.b_mango), R.raw.f_mango_s);
        values.put(idKey(R.id.b_pear), R.raw.f_pear_s);
        values.put(idKey(R.id.b_sirsak), R.raw.f_sirsak_s);

        return values;
    }

    /**
     * Adds eleven instrument entries and returns the shared map.
     */
    public ContentValues musicSounds() {
        values.put(idKey(R.id.btn_guitar), R.raw.mus_guitar);
        values.put(idKey(R.id.btn_piano), R.raw.mus_piano);
        values.put(idKey(R.id.btn_trumpet), R.raw.mus_trumpet);
        values.put(idKey(R.id.btn_drum), R.raw.mus_drum);
        values.put(idKey(R.id.btn_biola), R.raw.mus_biola);
        values.put(idKey(R.id.btn_harmonica), R.raw.mus_harmonica);
        values.put(idKey(R.id.btn_angklung), R.raw.mus_angklung);
        values.put(idKey(R.id.btn_suling), R.raw.mus_seruling);
        values.put(idKey(R.id.btn_gendang), R.raw.mus_gendang);
        values.put(idKey(R.id.btn_harpa), R.raw.mus_harpa);
        values.put(idKey(R.id.btn_tamborin), R.raw.mus_tamborin);

        return values;
    }

    /**
     * Picks which number buttons to add from range. 1 adds b0 through b10 (eleven puts), 2 adds
     * b11 through b20 (ten), and 3 runs both blocks for twenty-one. Any other value adds nothing
     * and returns the map unchanged, which is empty on a fresh instance.
     */
    public ContentValues numberSounds(int range) {
        // The two tests are separate ifs, not if/else, so range 3 passes both and gets both
        // halves.
        if (range == 1 || range == 3) {
            values.put(idKey(R.id.b1), R.raw.number_id_one);
            values.put(idKey(R.id.b2), R.raw.number_id_two);
            values.put(idKey(R.id.b3), R.raw.number_id_three);
            values.put(idKey(R.id.b4), R.raw.number_id_four);
            values.put(idKey(R.id.b5), R.raw.number_id_five);
            values.put(idKey(R.id.b6), R.raw.number_id_six);
            values.put(idKey(R.id.b7), R.raw.number_id_seven);
            values.put(idKey(R.id.b8), R.raw.number_id_eight);
            values.put(idKey(R.id.b9), R.raw.number_id_nine);
            values.put(idKey(R.id.b10), R.raw.number_id_ten);
            values.put(idKey(R.id.b0), R.raw.number_id_zero);
        }
        if (range == 2 || range == 3) {
            values.put(idKey(R.id.b11), R.raw.number_id_eleven);
            values.put(idKey(R.id.b12), R.raw.number_id_twelve);
            values.put(idKey(R.id.b13), R.raw.number_id_thirteen);
            values.put(idKey(R.id.b14), R.raw.number_id_fourteen);
            values.put(idKey(R.id.b15), R.raw.number_id_fifteen);
            values.put(idKey(R.id.b16), R.raw.number_id_sixteen);
            values.put(idKey(R.id.b17), R.raw.number_id_seventeen);
            values.put(idKey(R.id.b18), R.raw.number_id_eighteen);
            values.put(idKey(R.id.b19), R.raw.number_id_nineteen);
            values.put(idKey(R.id.b20), R.raw.number_id_twenty);
        }

        return values;
    }

    /**
     * Adds eight profession entries and returns the shared map.
     */
    public ContentValues professionSounds() {
        values.put(idKey(R.id.btn_doctor), R.raw.pro_doctor);
        values.put(idKey(R.id.btn_police), R.raw.pro_police);
        values.put(idKey(R.id.btn_pilot), R.raw.pro_pilot);
        values.put(idKey(R.id.btn_post), R.raw.pro_post);
        values.put(idKey(R.id.btn_tentara), R.raw.pro_tentara);
        values.put(idKey(R.id.btn_teacher), R.raw.pro_teacher);
        values.put(idKey(R.id.btn_masinis), R.raw.pro_masinis);
        values.put(idKey(R.id.btn_petani), R.raw.pro_petani);

        return values;
    }

    /**
     * Adds twelve shape entries keyed by ids without the btn_ or b_ prefix. They still have to
     * match the ids of the views the caller looks up.
     */
    public ContentValues shapeSounds() {
        values.put(idKey(R.id.kotak), R.raw.shape_id_persegi);
        values.put(idKey(R.id.segitiga), R.raw.shape_id_segitiga);
        values.put(idKey(R.id.bulat), R.raw.shape_id_lingkaran);
        values.put(idKey(R.id.segipanjang), R.raw.shape_id_segipanjang);
        values.put(idKey(R.id.segilima), R.raw.shape_id_segilima);
        values.put(idKey(R.id.bintang), R.raw.shape_id_star);
        values.put(idKey(R.id.segienam), R.raw.shape_id_segienam);
        values.put(idKey(R.id.segidelapan), R.raw.shape_id_segidelapan);
        values.put(idKey(R.id.jajargenjang), R.raw.shape_id_jajargenjang);
        values.put(idKey(R.id.trapesium), R.raw.shape_id_trapesium);
        values.put(idKey(R.id.elipse), R.raw.shape_id_elips);
        values.put(idKey(R.id.heart), R.raw.shape_id_hati);

        return values;
    }

    /**
     * Adds twelve household-object entries and returns the shared map.
     */
    public ContentValues householdSounds() {
        values.put(idKey(R.id.btn_book), R.raw.to_book);
        values.put(idKey(R.id.btn_pencil), R.raw.to_pencil);
        values.put(idKey(R.id.btn_chair), R.raw.to_chair);
        values.put(idKey(R.id.btn_clock), R.raw.to_clock);
        values.put(idKey(R.id.btn_bag), R.raw.to_bag);
        values.put(idKey(R.id.btn_gunting), R.raw.to_gunting);
        values.put(idKey(R.id.btn_table), R.raw.to_table);
        values.put(idKey(R.id.btn_tv), R.raw.to_tv);
        values.put(idKey(R.id.btn_lemari), R.raw.to_lemari);
        values.put(idKey(R.id.btn_sendok), R.raw.to_sendok);
        values.put(idKey(R.id.btn_kulkas), R.raw.to_kulkas);
        values.put(idKey(R.id.btn_garpu), R.raw.to_garpu);

        return values;
    }

    /**
     * Adds twelve vehicle entries and returns the shared map.
     */
    public ContentValues vehicleSounds() {
        values.put(idKey(R.id.btn_car), R.raw.tra_car);
        values.put(idKey(R.id.btn_motor), R.raw.tra_motor);
        values.put(idKey(R.id.btn_bus), R.raw.tra_bus);
        values.put(idKey(R.id.btn_truck), R.raw.tra_truck);
        values.put(idKey(R.id.btn_train), R.raw.tra_train);
        values.put(idKey(R.id.btn_plane), R.raw.tra_plane);
        values.put(idKey(R.id.btn_ship), R.raw.tra_ship);
        values.put(idKey(R.id.btn_bajaj), R.raw.tra_bajaj);
        values.put(idKey(R.id.btn_bike), R.raw.tra_bike);
        values.put(idKey(R.id.btn_becak), R.raw.tra_becak);
        values.put(idKey(R.id.btn_heli), R.raw.tra_helicopter);
        values.put(idKey(R.id.btn_delman), R.raw.tra_delman);

        return values;
    }

    /**
     * Adds eleven vegetable entries and returns the shared map.
     */
    public ContentValues vegetableSounds() {
        values.put(idKey(R.id.btn_carrot), R.raw.veg_carrot);
        values.put(idKey(R.id.btn_broccoli), R.raw.veg_broccoli);
        values.put(idKey(R.id.btn_tomato), R.raw.veg_tomato);
        values.put(idKey(R.id.btn_corn), R.raw.veg_corn);
        values.put(idKey(R.id.btn_cucumber), R.raw.veg_cucumber);
        values.put(idKey(R.id.btn_spinach), R.raw.veg_spinach);
        values.put(idKey(R.id.btn_buncis), R.raw.veg_buncis);
        values.put(idKey(R.id.btn_paprika), R.raw.veg_paprika);
        values.put(idKey(R.id.btn_pepper), R.raw.veg_pepper);
        values.put(idKey(R.id.btn_onion), R.raw.veg_onion);
        values.put(idKey(R.id.btn_redonion), R.raw.veg_redonion);

        return values;
    }

    /**
     * Turns a view id into the String key that ContentValues needs, e.g. id 42 becomes "42".
     * Lookups must convert the id the same way, or the stored key is not found.
     */
    public String idKey(int id) {
        return String.valueOf(id);
    }
}
