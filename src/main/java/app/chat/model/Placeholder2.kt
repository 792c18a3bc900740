package app.chat.model

class Placeholder2
