package com.talbelia.center.model

class PessoaUnidade
