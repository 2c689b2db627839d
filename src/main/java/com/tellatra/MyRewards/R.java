package com.tellatra.MyRewards;

public final class R {
  private R() {}

  public static final class animator {
    public static final int animator = 0x7f020000;

    private animator() {}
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

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 0x7f060092;

    private dimen() {}
  }

  public static final class drawable {
    public static final int button = 0x7f070082;

    public static final int button_disabled = 0x7f070084;

    public static final int button_enabled = 0x7f070085;

    public static final int button_focused = 0x7f070086;

    public static final int button_pressed = 0x7f070089;

    public static final int card = 0x7f07008f;

    public static final int ic_launcher_background = 0x7f0700b3;

    public static final int ic_launcher_foreground = 0x7f0700b4;

    public static final int ic_stat_name = 0x7f0700c0;

    public static final int reward_gif = 0x7f070108;

    public static final int roundedt = 0x7f070109;

    private drawable() {}
  }

  public static final class id {
    public static final int SwSound = 0x7f08000c;

    public static final int btnDel = 0x7f08006b;

    public static final int btnLogin = 0x7f08006c;

    public static final int btnLogout = 0x7f08006d;

    public static final int btnNotifyEntrar = 0x7f08006e;

    public static final int btnNotitySalir = 0x7f08006f;

    public static final int btnReturn = 0x7f080070;

    public static final int btnShare = 0x7f080071;

    public static final int btn_add_oracion = 0x7f080072;

    public static final int btn_delete = 0x7f080073;

    public static final int btn_main = 0x7f080074;

    public static final int btn_nuevareponsensa = 0x7f080075;

    public static final int btn_reset = 0x7f080076;

    public static final int cardRoot = 0x7f08007b;

    public static final int edtUserName = 0x7f0800c4;

    public static final int edt_objetivo = 0x7f0800c5;

    public static final int edt_password = 0x7f0800c6;

    public static final int edt_pero = 0x7f0800c7;

    public static final int edt_recompensa = 0x7f0800c8;

    public static final int enter = 0x7f0800cd;

    public static final int fabsalir = 0x7f0800d3;

    public static final int grid = 0x7f0800ea;

    public static final int imgNoty = 0x7f0800fb;

    public static final int imgView = 0x7f0800fc;

    public static final int img_reword = 0x7f0800fd;

    public static final int imgcard = 0x7f0800fe;

    public static final int indicadorsubtitle = 0x7f080102;

    public static final int indicadortitle = 0x7f080103;

    public static final int layoutcompleto = 0x7f08010d;

    public static final int ll_addpunto = 0x7f080117;

    public static final int main_progress = 0x7f08011b;

    public static final int nav_host_fragment_content_compra = 0x7f080159;

    public static final int recyclerView = 0x7f080188;

    public static final int tvAvance = 0x7f08020e;

    public static final int tvName = 0x7f08020f;

    public static final int tvNotify = 0x7f080210;

    public static final int tvPrecio = 0x7f080211;

    public static final int tv_autor = 0x7f080213;

    public static final int tv_mensaje = 0x7f080214;

    public static final int tv_oracion = 0x7f080215;

    public static final int tv_subtitulo = 0x7f080216;

    public static final int tv_titulo = 0x7f080217;

    public static final int tvtitulo = 0x7f080219;

    private id() {}
  }

  public static final class layout {
    public static final int activity_compra = 0x7f0b001c;

    public static final int activity_detalle_recompensa = 0x7f0b001d;

    public static final int activity_lista_recompensas = 0x7f0b001e;

    public static final int activity_login = 0x7f0b001f;

    public static final int activity_nueva_recompensa = 0x7f0b0020;

    public static final int activity_oracion_new = 0x7f0b0021;

    public static final int content_compra = 0x7f0b0025;

    public static final int custom_progres = 0x7f0b0027;

    public static final int estrella_layout = 0x7f0b0037;

    public static final int notification_large = 0x7f0b006e;

    public static final int notification_small = 0x7f0b006f;

    public static final int oraciones_card = 0x7f0b0074;

    public static final int recompensa_card = 0x7f0b0075;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    private mipmap() {}
  }

  public static final class raw {
    public static final int anim = 0x7f0f0000;

    public static final int anim1 = 0x7f0f0001;

    public static final int anim2 = 0x7f0f0002;

    public static final int anim3 = 0x7f0f0003;

    public static final int anim4 = 0x7f0f0004;

    public static final int anim5 = 0x7f0f0005;

    public static final int browser = 0x7f0f0007;

    public static final int fail = 0x7f0f0006;

    public static final int reward_fondo = 0x7f0f0008;

    public static final int reward_icon = 0x7f0f0009;

    public static final int reward_touch = 0x7f0f000a;

    public static final int sound = 0x7f0f000b;

    public static final int start = 0x7f0f000c;

    private raw() {}
  }

  public static final class string {
    public static final int ad = 0x7f10001b;

    public static final int adUser = 0x7f10001c;

    public static final int add = 0x7f10001d;

    public static final int addUser = 0x7f10001e;

    public static final int app_name = 0x7f100022;

    public static final int avance = 0x7f100024;

    public static final int btn_back = 0x7f10002b;

    public static final int btn_compartir = 0x7f10002c;

    public static final int btn_enviar = 0x7f10002d;

    public static final int btnreset = 0x7f10002e;

    public static final int btnresetdialog = 0x7f10002f;

    public static final int cago = 0x7f100030;

    public static final int cago_save = 0x7f100031;

    public static final int cargando = 0x7f100032;

    public static final int codigoapp = 0x7f100037;

    public static final int codigointerastc = 0x7f100038;

    public static final int compartir = 0x7f10004b;

    public static final int compartir_oracion = 0x7f10004c;

    public static final int completada = 0x7f10004d;

    public static final int con = 0x7f10004e;

    public static final int confir = 0x7f10004f;

    public static final int default_notification_channel_id = 0x7f100051;

    public static final int default_web_client_id = 0x7f100052;

    public static final int del = 0x7f100053;

    public static final int del_punto = 0x7f100054;

    public static final int del_reward = 0x7f100055;

    public static final int dele = 0x7f100056;

    public static final int eliminar = 0x7f100057;

    public static final int enviar = 0x7f100058;

    public static final int enviarSaluo = 0x7f100059;

    public static final int escribe_seudonimo = 0x7f10005c;

    public static final int espera_un_mometo = 0x7f10005d;

    public static final int firebase_database_url = 0x7f100065;

    public static final int gcm_defaultSenderId = 0x7f100066;

    public static final int google_api_key = 0x7f100067;

    public static final int google_app_id = 0x7f100068;

    public static final int google_crash_reporting_api_key = 0x7f100069;

    public static final int google_storage_bucket = 0x7f10006a;

    public static final int gracias = 0x7f10006b;

    public static final int gracias_autor_oracion = 0x7f10006c;

    public static final int hit_name = 0x7f10006e;

    public static final int igracias_titulo = 0x7f100070;

    public static final int instrucciones_nuevo_testimonio = 0x7f100071;

    public static final int no = 0x7f1000d8;

    public static final int no_cargos = 0x7f1000d9;

    public static final int no_datos = 0x7f1000da;

    public static final int no_select_image = 0x7f1000db;

    public static final int nocago = 0x7f1000dc;

    public static final int nologin = 0x7f1000dd;

    public static final int notify = 0x7f1000de;

    public static final int notyfy_btn_entrar = 0x7f1000df;

    public static final int nuevo = 0x7f1000e0;

    public static final int nuevo_recompensa = 0x7f1000e1;

    public static final int nuevo_recompensa_objetivo = 0x7f1000e2;

    public static final int nuevo_recompensa_pero = 0x7f1000e3;

    public static final int oracion_vacia = 0x7f1000e4;

    public static final int procent = 0x7f1000ea;

    public static final int project_id = 0x7f1000eb;

    public static final int puntos = 0x7f1000ec;

    public static final int regresar = 0x7f1000ed;

    public static final int salir = 0x7f1000ee;

    public static final int share_title = 0x7f1000f3;

    public static final int sin_coneccion = 0x7f1000f6;

    public static final int sin_coneccion_detal = 0x7f1000f7;

    public static final int subtitulo = 0x7f1000f9;

    public static final int sw_hrs = 0x7f1000fa;

    public static final int titulo_oraciones = 0x7f1000fb;

    public static final int tu_oracion = 0x7f1000fc;

    public static final int tu_oracion_new = 0x7f1000fd;

    public static final int tu_testimonio = 0x7f1000fe;

    public static final int txt_psw = 0x7f1000ff;

    public static final int txt_username = 0x7f100100;

    public static final int users = 0x7f100101;

    public static final int yes = 0x7f100102;

    private string() {}
  }

  public static final class style {
    public static final int Base_Theme_MiFEEnCristo = 0x7f110072;

    public static final int Theme_MiFEEnCristo = 0x7f11026b;

    public static final int button = 0x7f110452;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f130000;

    public static final int data_extraction_rules = 0x7f130001;

    private xml() {}
  }
}
