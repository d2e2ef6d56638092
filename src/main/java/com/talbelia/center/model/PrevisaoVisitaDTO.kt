package com.talbelia.center.model

class PrevisaoVisitaDTO
