package com.talbelia.center.model

class Divisao
