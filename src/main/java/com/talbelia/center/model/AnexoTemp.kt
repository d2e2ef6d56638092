package com.talbelia.center.model

class AnexoTemp
