package com.talbelia.center.model

class Anexo
