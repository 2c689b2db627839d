package com.tellatra.myresources;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int animator = 0x7f020000;

        private animator() {
        }
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int green = 0x7f05006b;
        public static final int purple_200 = 0x7f0502e7;
        public static final int purple_500 = 0x7f0502e8;
        public static final int purple_700 = 0x7f0502e9;
        public static final int red = 0x7f0502ea;
        public static final int teal_200 = 0x7f0502f7;
        public static final int teal_700 = 0x7f0502f8;
        public static final int white = 0x7f0502fb;

        private color() {
        }
    }

    public static final class dimen {
        public static final int fab_margin = 0x7f060092;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int button_azul = 0x7f070083;
        public static final int button_gris = 0x7f070087;
        public static final int button_naranja = 0x7f070088;
        public static final int button_warning = 0x7f07008a;
        public static final int caja_blanca_redondeada_borde_azul = 0x7f07008b;
        public static final int caja_gris_redondeada_borde_negro = 0x7f07008c;
        public static final int caja_transparente_redondeada_borde_azul = 0x7f07008d;
        public static final int caja_transparente_redondeada_borde_negro = 0x7f07008e;
        public static final int fondo_para_buton_azul = 0x7f0700a8;
        public static final int fondo_para_buton_rojo = 0x7f0700a9;
        public static final int fondo_para_button_gris = 0x7f0700aa;
        public static final int fondo_para_button_naranja = 0x7f0700ab;
        public static final int fondo_para_button_precionado = 0x7f0700ac;
        public static final int ic_launcher_background = 0x7f0700b3;
        public static final int ic_launcher_foreground = 0x7f0700b4;
        public static final int ic_stat_name = 0x7f0700c0;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnNotifyEntrar = 0x7f08006e;
        public static final int btnNotitySalir = 0x7f08006f;
        public static final int cardRoot = 0x7f08007b;
        public static final int imgNoty = 0x7f0800fb;
        public static final int swHora = 0x7f0801de;
        public static final int tvName = 0x7f08020f;
        public static final int tvNotify = 0x7f080210;
        public static final int tv_alarmas = 0x7f080212;
        public static final int tvdescripcion = 0x7f080218;
        public static final int tvtitulo = 0x7f080219;

        private id() {
        }
    }

    public static final class layout {
        public static final int horas_card = 0x7f0b0038;
        public static final int notification_large = 0x7f0b006e;
        public static final int notification_small = 0x7f0b006f;
        public static final int oraciones_card = 0x7f0b0074;

        private layout() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;

        private xml() {
        }
    }
}
