package app.chat.model

class Placeholder1
