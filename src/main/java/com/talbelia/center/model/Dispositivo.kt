package com.talbelia.center.model

class Dispositivo
