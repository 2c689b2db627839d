package com.am.ge.models

data class Recompensa(
    val descripcion: String = "",
    val objetivo: Int = 0,
    val usuarios: MutableList<String> = mutableListOf(),
    val fecha: Long = 0,
    var key: String? = "",
    var avance: Int = 0,
    var img: String = "",
    var paraSumarPuntos: String = ""
) {
    /** Integer percentage of objetivo reached; an objetivo of 0, the default, gives 0. */
    val porcentaje: Int get() = if (objetivo > 0) avance * 100 / objetivo else 0
}
