/*
 * Builds a fixed catalog of Category entries that CategoryAdapter can display, each made from a
 * title, an app package name and an image URL string. One static list is shared: loadSongs empties
 * and refills it in place and returns that same instance. Calling it twice therefore yields 19
 * entries rather than 38, and any list obtained earlier changes with it.
 */
package com.pelvolix.best.news.activities;

import java.util.ArrayList;

public class SongCatalog {
    /**
     * Package-private and static, so every caller and any class in this package sees one list. A
     * change made through a returned reference shows up here until the next loadSongs call wipes
     * it.
     */
    static ArrayList<Category> songs = new ArrayList<Category>();

    /**
     * Each call rebuilds the whole list from the literals below, so changes callers made to the
     * list are lost on the next call.
     */
    public static ArrayList<Category> loadSongs() {
        // Clearing first is what keeps repeated calls from appending a second copy of every entry.
        songs.clear();

        songs.add(new Category(
                "زوامل عيسى الليث",
                "com.pelvolix.best.zoemlaysealthe2020new9",
                "https://lh3.googleusercontent.com/NPIB7GC8X9XZUIr0QPWAoFoFjAgct2ZBACbfcdPFgbFGx7nvAVr7nk0T-ljoFQpAJjg=s180-rw"
      ));
        songs.add(new Category(
                "ريمكس اغاني عراقي 2019",
                "com.pelvolix.best.songrymks2020new10",
                "https://lh3.googleusercontent.com/OZhYWkxFriwP3y35XIUHcfxPTmSxtC06uUQNqH4OMpz_myIqnyOv-zcXLMQAMWBT7GQ4=s180-rw"
        ));
        // Repeats the first entry's package name. CategoryAdapter opens store pages by package
        // name, so both rows lead to the same listing even though their titles and images differ.
        songs.add(new Category(
                "اقوى زوامل عيسى الليث الجديد NEW2019 ",
                "com.pelvolix.best.zoemlaysealthe2020new9",
                "https://lh3.googleusercontent.com/RMLUxxDfTCp9D-KpW3xRTQBzVPiLnEE3Jd7kD06T8-GQ-xBQf-1CjGababyke-hDo48=s180-rw"
        ));
        songs.add(new Category(
                "30اغني ايمن امين 2019 ",
                "com.pelvolix.best.aymnamyn2020new10",
                "https://lh3.googleusercontent.com/ITHYm0pWQhtVOPlYomudxmJSU5_zMoDxCiKfRSXkH-CrnCCaExppqsODK6sD-Um78fo=s180-rw"
        ));
        songs.add(new Category(
                "اغاني صلاح الاخفش",
                "com.pelvolix.best.salhalhfsh2020new10",
                "https://lh3.googleusercontent.com/YizZKGn913QkqsDVBZVLe4-xDbnvGriHvx4i8ZA1mCdBWrqm_x89-J4zPR22yANfsNU=s180-rw"
        ));
        songs.add(new Category(
                "خالد عبدالرحمن",
                "com.pelvolix.best.kaldabdalrhmen2020new10",
                "https://lh3.googleusercontent.com/Xqn_PxNE8ijuIunBX0b60tLLTaKoLhRMnpwX1lwC9jnaAYndKJuHob55M1mWZS0Zmuoy=s180-rw"
        ));
        songs.add(new Category(
                "بيسان اسماعيل",
                "com.pelvolix.best.bysenasmyl2020new10",
                "https://lh3.googleusercontent.com/5yrDjCVzw4DByYwxjPrnBrfo8Kvyh8A5yf1s3FKF1JKYmrzbDWXH59KZw_alPEOthQ=s180-rw"
        ));
        songs.add(new Category(
                "نعيم الشيخ 2019",
                "com.pelvolix.best.nymalhuh2020new10",
                "https://lh3.googleusercontent.com/da8B4la1R72mGSOAJset4X0rqoHT9ZUGVPFTruQWsb9OcCLLh8k8uyJcvAFWFBeTmDk=s180-rw"
        ));
        songs.add(new Category(
                "شيلات ودبكات بوبجي",
                "com.pelvolix.best.songhsylet2020new10",
                "https://lh3.googleusercontent.com/vtqY0afadJGxO-RknRZwMxaCmhKbRKVlaIe1u5SaHP_87mnxeUyuD04T4LF19rAR1Ko=s180-rw"
        ));

        songs.add(new Category(
                "اغاني اصاله نصري كاملة 2019 ",
                "com.pelvolix.best.asalhnsrysong2020new10",
                "https://lh3.googleusercontent.com/IgzDgt5PhRq-f6SAP44UVnFAYAUSLzofRPNfExrSUGy-nTcSP70aG8y4vc9iuFVzGvE=s180-rw"
        ));

        songs.add(new Category(
                "30حسين الديك ",
                "com.pelvolix.best.hesnaldyk2020new10",
                "https://lh3.googleusercontent.com/wVlztHI6cSQ_pXMpo-0TtmTqs3cwgcGZ-N3A8JR75Er8k9P3-9fQUQ0kBrxej8hOwlwC=s180-rw"
        ));

        songs.add(new Category(
                "راغب علامة",
                "com.pelvolix.best.raebalemh2020new10",
                "https://lh3.googleusercontent.com/xhBr5e5_l2sw5deUlUmj7_NSOot4leObA62pojLVF7MSgusTUiVqKN4f6uu0jJ5BEg=s180-rw"
        ));

        songs.add(new Category(
                "اغاني محمد منير 2019",
                "com.pelvolix.best.mohmedmner2020new10",
                "https://lh3.googleusercontent.com/hNYZsxLHBUP7MRP7fPl06Ci3C0A6viBk4ZfH1czbbKXh5CUwi9bQHHrFLJmrViMjkso=s180-rw"
        ));

        songs.add(new Category(
                "اغاني ماريا قحطان كاملة 2019" ,
                "com.pelvolix.best.songmeryhkhten2020new10new10",
                "https://lh3.googleusercontent.com/Tq2VxfwYb05--CYqOGohCqBjAFaQhwSJ3koO4qpTbfTCdYKNEj_Xc96CpyPTpAqK7tNM=s180-rw"
        ));

        // Repeats the fifth entry's package name, so these two rows also open one and the same
        // store page.
        songs.add(new Category(
                "اغاني صلاح الاخفش كاملة" ,
                "com.pelvolix.best.salhalhfsh2020new10",
                "https://lh3.googleusercontent.com/8jAcmSNns9mtA-zagUL-ETSobvA9UvM5wtb5sRxQrIPDzMMK4RoYtZPhXkT-pvmrw_Y=s180-rw"
        ));

        songs.add(new Category(
                " مصطفى حجاج اكثر الاغاني مشاهدة ",
                "com.pelvolix.best.mstfehgeg2020new10",
                "https://lh3.googleusercontent.com/OdTa1S1Ic_4Z9kMKLUY0qbBZZq7EMhC74HsUanKileJUoBsHPL71M1h9zMcLjAXV_w=s180-rw"
        ));

        songs.add(new Category(
                "زوامل عيسى الليث الجيل الجديد ",
                "com.pelvolix.best.songaysalthe11new",
                "https://lh3.googleusercontent.com/WE-u9JrsBMb1yQRptf0ImhxZ9ZERbVB3-C27MNk2Yayv5WK3RVJI1AkY9kx0uBDP3Uw=s180-rw"
        ));
        songs.add(new Category(
                "اغاني يحيى علاء كاكلة وجديد ",
                "com.pelvolix.best.yhyaali2020new10",
                "https://lh3.googleusercontent.com/IolTWSh7omboLyTihcNUSoBJ2b8NXGjYiArM8VqVJuDorJJbs8Zm18Vu0shyHv3yJ64=s180-rw"
        ));


        // Unlike every other entry, this package name does not start with com.pelvolix.best.
        songs.add(new Category(
                "خلفيات صدام حسين ",
                "com.andromo.dev849576.app970606",
                "https://lh3.googleusercontent.com/-5ICXgPAwPXTlAWTGmaUyrqha6B_gSPsiEBWwXX3qaLQrBUMz1rZiBZAypkmizRyjw=s180-rw"
        ));




        // Returns the shared list itself with 19 entries in the order added; passed to
        // CategoryAdapter, this order becomes the row order.
        return songs;
    }

}
