package com.talbelia.center.model

class Porta
