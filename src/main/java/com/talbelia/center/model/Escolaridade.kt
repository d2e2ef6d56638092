package com.talbelia.center.model

class Escolaridade
