package com.talbelia.center.network.estadoCivil

interface EstadoCivilService
