package com.talbelia.center.model

class RecadoItemSelecione
