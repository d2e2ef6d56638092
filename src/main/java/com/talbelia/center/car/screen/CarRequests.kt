package com.talbelia.center.car.screen

// Velocidade limite de movimento, em m/s (~5 km/h)
private const val MOTION_THRESHOLD_MS = 1.39f
