package com.talbelia.center.model

class AberturaPorta
