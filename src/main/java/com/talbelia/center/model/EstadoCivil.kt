package com.talbelia.center.model

class EstadoCivil
