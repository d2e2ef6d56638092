package com.talbelia.center.model

class RegistroChamadaDTO
