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
)
