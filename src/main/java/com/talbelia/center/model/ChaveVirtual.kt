package com.talbelia.center.model

class ChaveVirtual
